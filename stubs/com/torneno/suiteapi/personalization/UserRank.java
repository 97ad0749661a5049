// Stands in for the suite's API: a title that users can hold.
package com.torneno.suiteapi.personalization;

public class UserRank {

  private String name;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }
}
