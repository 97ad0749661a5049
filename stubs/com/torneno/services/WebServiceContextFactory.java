// Stands in for the suite's API: makes the service context of a user.
package com.torneno.services;

public class WebServiceContextFactory {

  public static ServiceContext getServiceContext(String username) {
    return new ServiceContext(username);
  }
}
