/*
 * Sets a new password for an existing user from process inputs. The framework supplies the
 * username and the plain password. run hashes the password with PasswordEncoder and passes the
 * Base64 SHA-512 bytes to the user service in a single call. Failures from the user lookup, the
 * privilege check or the hashing are logged and rethrown as SmartServiceException, keyed by
 * exception type.
 */
package com.torneno.userutilities;

import com.torneno.suiteapi.common.Name;
import com.torneno.suiteapi.common.exceptions.InvalidUserException;
import com.torneno.suiteapi.common.exceptions.PrivilegeException;
import com.torneno.suiteapi.personalization.UserDataType;
import com.torneno.suiteapi.personalization.UserService;
import com.torneno.suiteapi.process.exceptions.SmartServiceException;
import com.torneno.suiteapi.process.framework.AppianSmartService;
import com.torneno.suiteapi.process.framework.Input;
import com.torneno.suiteapi.process.framework.Order;
import com.torneno.suiteapi.process.framework.Required;
import com.torneno.suiteapi.process.framework.SmartServiceContext;
import com.torneno.suiteapi.process.palette.PaletteInfo;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import org.apache.log4j.Logger;

@Order({ "User", "Password" })
@PaletteInfo(paletteCategory = "#Deprecated#", palette = "#Deprecated#")
public class ExpressionablePasswordEditor extends AppianSmartService {

  private static final Logger LOG = Logger.getLogger(ExpressionablePasswordEditor.class);

  private final SmartServiceContext smartServiceCtx;
  private final UserService us;

  private String user;
  private String password;

  @Override
  public void run() throws SmartServiceException
  {
    try
    {
      // The hash is computed before the service call, so a hashing failure or a null password
      // stops run before any change is requested. The third argument is true on every call.
      us.changeUserPassword(user, PasswordEncoder.encodePassword(password), true);
    }
    catch (InvalidUserException e)
    {
      LOG.error(e);
      throw createException(e, "error.InvalidUserException");
    }
    catch (PrivilegeException e)
    {
      LOG.error(e);
      throw createException(e, "error.PrivilegeException");
    }
    catch (UnsupportedEncodingException e)
    {
      LOG.error(e);
      throw createException(e, "error.UnsupportedEncodingException");
    }
    catch (NoSuchAlgorithmException e)
    {
      LOG.error(e);
      throw createException(e, "error.NoSuchAlgorithmException");
    }
  }

  public ExpressionablePasswordEditor(SmartServiceContext smartServiceCtx, UserService us) {
    this.smartServiceCtx = smartServiceCtx;
    this.us = us;
  }

  // The input is named User with a capital U; UserDataType marks the string as a username.
  @Input(required = Required.ALWAYS)
  @Name("User")
  @UserDataType
  public void setUser(String val) {
    user = val;
  }

  // Plain-text input; it is hashed only inside run.
  @Input(required = Required.ALWAYS)
  @Name("Password")
  public void setPassword(String val) {
    password = val;
  }

  // Wraps t as the cause and uses key for the user message; run passes no args.
  private SmartServiceException createException(Throwable t, String key, Object... args){
    return new SmartServiceException.Builder(this.getClass(), t).userMessage(key, args).build();
  }

}
