// Stands in for the suite's API: a user account as the user directory keeps it.
package com.torneno.suiteapi.personalization;

public class User {

  private String username;
  private byte[] userPassword;
  private boolean temporaryPassword;
  private String firstName;
  private String displayName;
  private String middleName;
  private String lastName;
  private String email;
  private boolean active = true;

  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public byte[] getUserPassword() {
    return userPassword;
  }

  public void setUserPassword(byte[] userPassword) {
    this.userPassword = userPassword;
  }

  public boolean isTemporaryPassword() {
    return temporaryPassword;
  }

  public void setTemporaryPassword(boolean temporaryPassword) {
    this.temporaryPassword = temporaryPassword;
  }

  public String getFirstName() {
    return firstName;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public String getDisplayName() {
    return displayName;
  }

  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  public String getMiddleName() {
    return middleName;
  }

  public void setMiddleName(String middleName) {
    this.middleName = middleName;
  }

  public String getLastName() {
    return lastName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public boolean isActive() {
    return active;
  }

  void setActive(boolean active) {
    this.active = active;
  }
}
