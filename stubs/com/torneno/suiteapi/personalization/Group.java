// Stands in for the suite's API: a group, by id and name.
package com.torneno.suiteapi.personalization;

public class Group {

  private final Long id;
  private String groupName;

  public Group(Long id, String groupName) {
    this.id = id;
    this.groupName = groupName;
  }

  public Long getId() {
    return id;
  }

  public String getGroupName() {
    return groupName;
  }

  public void setGroupName(String groupName) {
    this.groupName = groupName;
  }
}
