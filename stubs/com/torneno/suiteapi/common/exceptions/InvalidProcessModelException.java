// Stands in for the suite's API: a checked exception of the suite's services.
package com.torneno.suiteapi.common.exceptions;

public class InvalidProcessModelException extends Exception {

  public InvalidProcessModelException(String message) {
    super(message);
  }
}
