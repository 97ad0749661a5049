/*
 * Hashes passwords for the smart services in this package, which hand the result to user creation
 * and password change calls.
 */
package com.torneno.userutilities;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.commons.codec.binary.Base64;

public class PasswordEncoder {

  // Returns the Base64-encoded SHA-512 hash of the password's UTF-8 bytes
  public static byte[] encodePassword(String password) throws NoSuchAlgorithmException, UnsupportedEncodingException {
    MessageDigest messageDigest = MessageDigest.getInstance("SHA-512");
    // A null password throws a NullPointerException here.
    byte[] passwordBytes = password.getBytes("UTF-8");
    byte[] hashBytes = messageDigest.digest(passwordBytes);

    // Returns the encoded ASCII bytes, not a String: the 64-byte digest becomes 88 bytes.
    return Base64.encodeBase64(hashBytes);
  }
}
