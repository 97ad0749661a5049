// Stands in for the suite's API: what the suite tells a smart service of the process that runs it.
package com.torneno.suiteapi.process.framework;

import com.torneno.suiteapi.process.ProcessModel;

import java.util.Locale;

public class SmartServiceContext {

  private final Locale primaryLocale;
  private final ProcessModel processModel;

  public SmartServiceContext(Locale primaryLocale, ProcessModel processModel) {
    this.primaryLocale = primaryLocale;
    this.processModel = processModel;
  }

  public Locale getPrimaryLocale() {
    return primaryLocale;
  }

  public ProcessModel getProcessModelProperties() {
    return processModel;
  }
}
