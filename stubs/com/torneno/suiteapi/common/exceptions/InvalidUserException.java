// Stands in for the suite's API: a checked exception of the suite's services.
package com.torneno.suiteapi.common.exceptions;

public class InvalidUserException extends Exception {

  public InvalidUserException(String message) {
    super(message);
  }
}
