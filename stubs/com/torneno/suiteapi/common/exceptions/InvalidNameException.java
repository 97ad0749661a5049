// Stands in for the suite's API: a checked exception of the suite's services.
package com.torneno.suiteapi.common.exceptions;

public class InvalidNameException extends Exception {

  public InvalidNameException(String message) {
    super(message);
  }
}
