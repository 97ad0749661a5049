// Stands in for the suite's API: the user directory and the titles, in memory.
package com.torneno.suiteapi.personalization;

import com.torneno.suiteapi.common.exceptions.DuplicateNameException;
import com.torneno.suiteapi.common.exceptions.InvalidNameException;
import com.torneno.suiteapi.common.exceptions.InvalidSupervisorException;
import com.torneno.suiteapi.common.exceptions.InvalidUserException;
import com.torneno.suiteapi.common.exceptions.PrivilegeException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserService {

  private final Map<String, User> users = new HashMap<>();
  private final List<UserRank> titles = new ArrayList<>();

  public void createUser(User user)
      throws DuplicateNameException, InvalidNameException, InvalidSupervisorException, InvalidUserException, PrivilegeException {
    String username = user.getUsername();
    if (username == null || username.isEmpty()) {
      throw new InvalidNameException("A user needs a username");
    }
    if (users.containsKey(username)) {
      throw new DuplicateNameException("The username " + username + " is taken");
    }
    users.put(username, user);
  }

  public boolean isUsernameAvailable(String username) {
    return !users.containsKey(username);
  }

  public User getUser(String username) throws InvalidUserException {
    User user = users.get(username);
    if (user == null) {
      throw new InvalidUserException("No user " + username);
    }
    return user;
  }

  public void changeUserPassword(String username, byte[] password, boolean temporary) throws InvalidUserException, PrivilegeException {
    User user = getUser(username);
    user.setUserPassword(password);
    user.setTemporaryPassword(temporary);
  }

  public void deactivateUsers(String[] usernames) throws InvalidUserException, PrivilegeException {
    for (String username : usernames) {
      getUser(username).setActive(false);
    }
  }

  public void reactivateUsers(String[] usernames) throws InvalidUserException, PrivilegeException {
    for (String username : usernames) {
      getUser(username).setActive(true);
    }
  }

  public void createTitle(UserRank title) throws PrivilegeException {
    titles.add(title);
  }

  public List<UserRank> getTitles() {
    return titles;
  }
}
