// Stands in for the suite's API: hands out the services that act for a given user.
package com.torneno.suiteapi.common;

import com.torneno.services.ServiceContext;
import com.torneno.suiteapi.personalization.UserProfileService;

public class ServiceLocator {

  public static UserProfileService getUserProfileService(ServiceContext sc) {
    return new UserProfileService(sc);
  }
}
