// Stands in for the suite's API: what the services that are told of new users share; each keeps the usernames it was told of.
package com.torneno.suiteapi.common;

import java.util.ArrayList;
import java.util.List;

public abstract class UserCreationListener {

  private final List<String> notifiedUsernames = new ArrayList<>();

  public void notifyUserCreation(String username) {
    notifiedUsernames.add(username);
  }

  public List<String> getNotifiedUsernames() {
    return notifiedUsernames;
  }
}
