// Stands in for the suite's API: the preferences of the user whose context it was got for, kept in memory.
package com.torneno.suiteapi.personalization;

import com.torneno.services.ServiceContext;

import java.util.HashMap;
import java.util.Map;

public class UserProfileService {

  private static final Map<String, UserPreferences> PREFERENCES = new HashMap<>();

  private final ServiceContext sc;

  public UserProfileService(ServiceContext sc) {
    this.sc = sc;
  }

  public void setUserPreferences(UserPreferences preferences) {
    PREFERENCES.put(sc.getUsername(), preferences);
  }

  public UserPreferences getUserPreferences() {
    return PREFERENCES.get(sc.getUsername());
  }
}
