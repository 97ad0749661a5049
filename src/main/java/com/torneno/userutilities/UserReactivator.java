/*
 * Reactivates a batch of user accounts with one user-service call. The framework sets the username
 * array, and run passes it on unchanged. An invalid-user or privilege failure is logged and
 * rethrown as a SmartServiceException with a lower-case key.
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
import com.torneno.suiteapi.process.framework.Required;
import com.torneno.suiteapi.process.framework.SmartServiceContext;
import com.torneno.suiteapi.process.palette.PaletteInfo;

import org.apache.log4j.Logger;

@PaletteInfo(paletteCategory = "Appian Smart Services", palette = "Identity Management")
public class UserReactivator extends AppianSmartService {

  private static final Logger LOG = Logger.getLogger(UserReactivator.class);

  private final SmartServiceContext smartServiceCtx;
  private final UserService us;

  /**
   * Usernames to reactivate. setUsers stores the reference it receives without copying it.
   */
  private String[] users;

  @Override
  public void run() throws SmartServiceException
  {
    try
    {
      // All names go in a single call, so one exception fails the whole node and no per-user
      // result is reported.
      us.reactivateUsers(users);
    }
    catch (InvalidUserException e)
    {
      LOG.error(e);
      throw createException(e, "error.invalidUserException");
    }
    catch (PrivilegeException e)
    {
      LOG.error(e);
      throw createException(e, "error.privilegeException");
    }
  }

  public UserReactivator(SmartServiceContext smartServiceCtx, UserService us) {
    this.smartServiceCtx = smartServiceCtx;
    this.us = us;
  }

  /**
   * The input is named users in lower case, unlike the Users input of UserDeactivator.
   */
  @Input(required = Required.ALWAYS)
  @Name("users")
  @UserDataType
  public void setUsers(String[] val) {
    users = val;
  }

  /**
   * Wraps t as the cause and uses key for the user message; run passes no args.
   */
  private SmartServiceException createException(Throwable t, String key, Object... args){
    return new SmartServiceException.Builder(this.getClass(), t).userMessage(key, args).build();
  }
}
