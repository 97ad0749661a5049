// Stands in for the suite's API: whether a smart service's input must be given.
package com.torneno.suiteapi.process.framework;

public enum Required {
  ALWAYS,
  OPTIONAL
}
