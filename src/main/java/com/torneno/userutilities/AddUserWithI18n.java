/*
 * Creates a user account and then sets its locale, time zone and calendar preferences in one smart
 * service step. run builds the User from the input fields, creates it through the user service,
 * notifies five other services of the new username, then obtains a service context acting as the
 * new user and stores the preferences through it. Finally it sets the newUser output. The order
 * matters, because the new user's context is requested only after the account exists. Checked
 * failures at any step are logged and rethrown as SmartServiceException with one key per exception
 * type.
 */
package com.torneno.userutilities;

import com.torneno.services.ServiceContext;
import com.torneno.services.WebServiceContextFactory;
import com.torneno.suiteapi.common.Name;
import com.torneno.suiteapi.common.ServiceLocator;
import com.torneno.suiteapi.common.exceptions.DuplicateNameException;
import com.torneno.suiteapi.common.exceptions.InvalidNameException;
import com.torneno.suiteapi.common.exceptions.InvalidProcessModelException;
import com.torneno.suiteapi.common.exceptions.InvalidSupervisorException;
import com.torneno.suiteapi.common.exceptions.InvalidUserException;
import com.torneno.suiteapi.common.exceptions.PrivilegeException;
import com.torneno.suiteapi.content.ContentService;
import com.torneno.suiteapi.forums.DiscussionMetadataCoreService;
import com.torneno.suiteapi.personalization.User;
import com.torneno.suiteapi.personalization.UserDataType;
import com.torneno.suiteapi.personalization.UserPreferences;
import com.torneno.suiteapi.personalization.UserProfileService;
import com.torneno.suiteapi.personalization.UserService;
import com.torneno.suiteapi.portal.AdministrationService;
import com.torneno.suiteapi.process.ProcessDesignService;
import com.torneno.suiteapi.process.analytics2.ProcessAnalyticsService;
import com.torneno.suiteapi.process.exceptions.SmartServiceException;
import com.torneno.suiteapi.process.framework.AppianSmartService;
import com.torneno.suiteapi.process.framework.Input;
import com.torneno.suiteapi.process.framework.Order;
import com.torneno.suiteapi.process.framework.Required;
import com.torneno.suiteapi.process.framework.SmartServiceContext;
import com.torneno.suiteapi.process.palette.PaletteInfo;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.log4j.Logger;

/**
 * Fixes the order in which the inputs and the newUser output are listed for the node.
 */
@PaletteInfo(paletteCategory = "Appian Smart Services", palette = "Identity Management")
@Order({ "username", "password", "isTemporaryPassword", "firstName", "nickName", "middleName", "lastName", "email", "calendar", "locale", "timezone", "newUser" })
public class AddUserWithI18n extends AppianSmartService {

  private static final Logger LOG = Logger.getLogger(AddUserWithI18n.class);

  private final SmartServiceContext smartServiceCtx;
  // us creates the account. pds is also used to find the process model's time zone, and the
  // remaining services receive only the creation notice.
  private final UserService us;
  private final AdministrationService pas;
  private final ContentService cs;
  private final DiscussionMetadataCoreService dcs;
  private final ProcessAnalyticsService pras;
  private final ProcessDesignService pds;

  private String username;
  private String password;
  private String firstName;
  private String nickName;
  private String middleName;
  private String lastName;
  private String email;
  private String locale;
  // Output field. It stays null until run reaches its last step, then holds the created username.
  private String newUser;
  private String timezone;
  private String calendar;
  // Primitive flag that stays true unless the input explicitly supplies false; see
  // setIsTemporaryPassword.
  private boolean isTemporaryPassword;

  @Override
  public void run() throws SmartServiceException
  {
    try
    {
      // Hashing the password inside buildUser can throw the encoding or algorithm exception before
      // the user service is called at all.
      User newUser = buildUser();
      us.createUser(newUser);
      // The notices go out only after createUser returns, so a failure in createUser skips both
      // the notices and the preferences.
      notifyUserCreation();
      // The context is built for the newly created username, so the preferences below are stored
      // for that user rather than for the user running the process.
      ServiceContext newUserSc = WebServiceContextFactory.getServiceContext(username);
      UserProfileService ups = ServiceLocator.getUserProfileService(newUserSc);
      ups.setUserPreferences(buildUserPreferences());

      // Read back from the User object, which carries the username input.
      this.newUser = newUser.getUsername();
    }
    catch (DuplicateNameException e)
    {
      // Unlike the group rename node, these handlers log the caught exception itself and wrap it
      // as the cause. The keys start in lower case, for example error.duplicateNameException.
      LOG.error(e);
      throw createException(e, "error.duplicateNameException");
    }
    catch (InvalidNameException e)
    {
      LOG.error(e);
      throw createException(e, "error.invalidNameException");
    }
    catch (InvalidSupervisorException e)
    {
      LOG.error(e);
      throw createException(e, "error.invalidSupervisorException");
    }
    catch (PrivilegeException e)
    {
      LOG.error(e);
      throw createException(e, "error.privilegeException");
    }
    catch (InvalidUserException e)
    {
      LOG.error(e);
      throw createException(e, "error.invalidUserException");
    }
    catch (UnsupportedEncodingException e)
    {
      LOG.error(e);
      throw createException(e, "error.unsupportedEncodingException");
    }
    catch (NoSuchAlgorithmException e)
    {
      LOG.error(e);
      throw createException(e, "error.noSuchAlgorithmException");
    }
    catch (InvalidProcessModelException e)
    {
      LOG.error(e);
      throw createException(e, "error.invalidProcessModelException");
    }
  }

  public AddUserWithI18n(SmartServiceContext smartServiceCtx,
                         UserService us,
                         ProcessDesignService pds,
                         AdministrationService pas,
                         ProcessAnalyticsService pras,
                         DiscussionMetadataCoreService dcs,
                         ContentService cs) {

    this.smartServiceCtx = smartServiceCtx;
    this.us = us;
    this.pas = pas;
    this.cs = cs;
    this.dcs = dcs;
    this.pras = pras;
    this.pds = pds;
  }

  @Input(required = Required.ALWAYS)
  @Name("username")
  public void setUsername(String val) {
    username = val;
  }

  @Input(required = Required.ALWAYS)
  @Name("password")
  public void setPassword(String val) {
    password = val;
  }

  @Input(required = Required.ALWAYS)
  @Name("firstName")
  public void setFirstName(String val) {
    firstName = val;
  }

  @Input(required = Required.OPTIONAL)
  @Name("nickName")
  public void setNickName(String val) {
    nickName = val;
  }

  @Input(required = Required.OPTIONAL)
  @Name("middleName")
  public void setMiddleName(String val) {
    middleName = val;
  }

  @Input(required = Required.ALWAYS)
  @Name("lastName")
  public void setLastName(String val) {
    lastName = val;
  }

  @Input(required = Required.ALWAYS)
  @Name("email")
  public void setEmail(String val) {
    email = val;
  }

  @Input(required = Required.OPTIONAL)
  @Name("calendar")
  public void setCalendar(String val) {
    calendar = val;
  }

  @Input(required = Required.OPTIONAL)
  @Name("locale")
  public void setLocale(String val) {
    locale = val;
  }

  @Input(required = Required.OPTIONAL)
  @Name("timezone")
  public void setTimezone(String val) {
    timezone = val;
  }

  // A null Boolean falls back to true, matching defaultValue, so assigning it to the primitive
  // field never unboxes a null.
  @Input(required = Required.ALWAYS, defaultValue = "true")
  @Name("isTemporaryPassword")
  public void setIsTemporaryPassword(Boolean val) {
    isTemporaryPassword = val != null ? val : true;
  }

  // Output read by the framework after run; UserDataType marks the string as a username.
  @Name("newUser")
  @UserDataType
  public String getNewUser() {
    return newUser;
  }

  // nickName is stored as the display name. The password is kept only as the Base64 SHA-512 hash
  // from PasswordEncoder, so a null password fails here with a NullPointerException from getBytes.
  private User buildUser() throws NoSuchAlgorithmException, UnsupportedEncodingException {
    User newUser = new User();
    newUser.setUsername(username);

    newUser.setUserPassword(PasswordEncoder.encodePassword(password));
    newUser.setTemporaryPassword(isTemporaryPassword);

    newUser.setFirstName(firstName);
    newUser.setDisplayName(nickName);
    newUser.setMiddleName(middleName);
    newUser.setLastName(lastName);
    newUser.setEmail(email);

    return newUser;
  }

  private UserPreferences buildUserPreferences() throws PrivilegeException, InvalidProcessModelException
  {
    // An empty or null locale falls back to the process's primary locale. Underscores become
    // hyphens so that Locale.forLanguageTag can parse the value: en_US becomes en-US, which gives
    // language en and region US.
    Locale localeForUser = locale != null && !locale.equals("") ? Locale.forLanguageTag(locale.replace('_', '-')) : smartServiceCtx.getPrimaryLocale();
    // A given id goes to TimeZone.getTimeZone, which returns GMT for an id it does not recognise.
    // An empty or null input uses the time zone of the process model running this node, looked up
    // by id through pds; that lookup is where PrivilegeException and InvalidProcessModelException
    // come from.
    TimeZone timezoneForUser = timezone != null && !timezone.equals("") ? TimeZone.getTimeZone(timezone)
                                                                       : TimeZone.getTimeZone(pds.getProcessModel(smartServiceCtx
                                                                               .getProcessModelProperties().getId()).getTimeZoneId());
    UserPreferences uPreferences = new UserPreferences();
    uPreferences.setLocale(localeForUser);
    uPreferences.setTimeZone(timezoneForUser);
    // The calendar input is passed through as given, including null when it is omitted.
    uPreferences.setCalendarID(calendar);

    return uPreferences;

  }

  // Tells each of the five services, in this order, that the username now exists; each call
  // receives only the name.
  private void notifyUserCreation() {
    pds.notifyUserCreation(username);
    pas.notifyUserCreation(username);
    pras.notifyUserCreation(username);
    dcs.notifyUserCreation(username);
    cs.notifyUserCreation(username);
  }

  // Wraps t as the cause and uses key for the user message; run passes no args.
  private SmartServiceException createException(Throwable t, String key, Object... args){
    return new SmartServiceException.Builder(this.getClass(), t).userMessage(key, args).build();
  }

}
