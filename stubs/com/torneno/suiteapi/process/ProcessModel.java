// Stands in for the suite's API: a process model, with the time zone its processes run in.
package com.torneno.suiteapi.process;

public class ProcessModel {

  private final Long id;
  private final String timeZoneId;

  public ProcessModel(Long id, String timeZoneId) {
    this.id = id;
    this.timeZoneId = timeZoneId;
  }

  public Long getId() {
    return id;
  }

  public String getTimeZoneId() {
    return timeZoneId;
  }
}
