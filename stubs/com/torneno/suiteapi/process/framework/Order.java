// Stands in for the suite's API: the order in which the suite lists a smart service's inputs and outputs.
package com.torneno.suiteapi.process.framework;

public @interface Order {
  String[] value();
}
