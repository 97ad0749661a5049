/*
 * Adds a new user title. The framework sets the title text, then run wraps it in a UserRank and
 * asks the user service to create it. A privilege failure is logged and rethrown as a
 * SmartServiceException.
 */
package com.torneno.userutilities;

import com.torneno.suiteapi.common.Name;
import com.torneno.suiteapi.common.exceptions.PrivilegeException;
import com.torneno.suiteapi.personalization.UserRank;
import com.torneno.suiteapi.personalization.UserService;
import com.torneno.suiteapi.process.exceptions.SmartServiceException;
import com.torneno.suiteapi.process.framework.AppianSmartService;
import com.torneno.suiteapi.process.framework.Input;
import com.torneno.suiteapi.process.framework.Required;
import com.torneno.suiteapi.process.palette.PaletteInfo;

import org.apache.log4j.Logger;

@PaletteInfo(paletteCategory = "Appian Smart Services", palette = "Identity Management")
public class CreateCustomTitle extends AppianSmartService {

  private static final Logger LOG = Logger.getLogger(CreateCustomTitle.class);

  private final UserService us;

  private String title;

  @Override
  public void run() throws SmartServiceException
  {
    // The rank carries only the name. It is built outside the try block because building it raises
    // no checked exception.
    UserRank ur = new UserRank();
    ur.setName(title);

    try
    {
      us.createTitle(ur);
    }
    catch (PrivilegeException e)
    {
      LOG.error(e);
      // The key is capitalised, error.PrivilegeException, unlike the lower-case keys in
      // AddUserWithI18n.
      throw createException(e, "error.PrivilegeException");
    }
  }

  /**
   * The only dependency is the user service, supplied by the framework.
   */
  public CreateCustomTitle(UserService us) {
    this.us = us;
  }

  @Input(required = Required.ALWAYS)
  @Name("title")
  public void setTitle(String val) {
    title = val;
  }

  private SmartServiceException createException(Throwable t, String key, Object... args){
    return new SmartServiceException.Builder(this.getClass(), t).userMessage(key, args).build();
  }
}
