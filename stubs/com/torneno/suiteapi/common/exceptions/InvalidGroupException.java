// Stands in for the suite's API: a checked exception of the suite's services.
package com.torneno.suiteapi.common.exceptions;

public class InvalidGroupException extends Exception {

  public InvalidGroupException(String message) {
    super(message);
  }
}
