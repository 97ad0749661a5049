// Stands in for the suite's API: the base class of a smart service, whose run() the suite calls.
package com.torneno.suiteapi.process.framework;

import com.torneno.suiteapi.process.exceptions.SmartServiceException;

public abstract class AppianSmartService {

  public abstract void run() throws SmartServiceException;
}
