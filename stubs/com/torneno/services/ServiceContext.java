// Stands in for the suite's API: the user on whose behalf a service acts.
package com.torneno.services;

public class ServiceContext {

  private final String username;

  public ServiceContext(String username) {
    this.username = username;
  }

  public String getUsername() {
    return username;
  }
}
