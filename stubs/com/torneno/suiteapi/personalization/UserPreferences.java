// Stands in for the suite's API: a user's locale, time zone and calendar.
package com.torneno.suiteapi.personalization;

import java.util.Locale;
import java.util.TimeZone;

public class UserPreferences {

  private Locale locale;
  private TimeZone timeZone;
  private String calendarID;

  public Locale getLocale() {
    return locale;
  }

  public void setLocale(Locale locale) {
    this.locale = locale;
  }

  public TimeZone getTimeZone() {
    return timeZone;
  }

  public void setTimeZone(TimeZone timeZone) {
    this.timeZone = timeZone;
  }

  public String getCalendarID() {
    return calendarID;
  }

  public void setCalendarID(String calendarID) {
    this.calendarID = calendarID;
  }
}
