// Stands in for the suite's API: the error a smart service reports, with the key of its user message as message.
package com.torneno.suiteapi.process.exceptions;

public class SmartServiceException extends Exception {

  private SmartServiceException(String key, Throwable cause) {
    super(key, cause);
  }

  public static class Builder {

    private final Throwable cause;
    private String key;

    public Builder(Class<?> service, Throwable cause) {
      this.cause = cause;
    }

    /**
     * Drops args the suite would fill in.
     */
    public Builder userMessage(String key, Object... args) {
      this.key = key;
      return this;
    }

    public SmartServiceException build() {
      return new SmartServiceException(key, cause);
    }
  }
}
