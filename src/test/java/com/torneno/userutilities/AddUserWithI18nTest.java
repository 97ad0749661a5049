/*
 * Checks that AddUserWithI18n creates an account with a hashed password and the given names, saves
 * locale, time zone and calendar as that user's preferences, and tells five services of the new
 * username. The fields give each test its own services, and the addUser helper sets the inputs all
 * tests share, in a German context. Preferences sit in a static map keyed by username, so they
 * outlive a test instance; each test uses its own username, so none reads another's.
 */
package com.torneno.userutilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.torneno.services.WebServiceContextFactory;
import com.torneno.suiteapi.common.ServiceLocator;
import com.torneno.suiteapi.common.UserCreationListener;
import com.torneno.suiteapi.content.ContentService;
import com.torneno.suiteapi.forums.DiscussionMetadataCoreService;
import com.torneno.suiteapi.personalization.User;
import com.torneno.suiteapi.personalization.UserPreferences;
import com.torneno.suiteapi.personalization.UserService;
import com.torneno.suiteapi.portal.AdministrationService;
import com.torneno.suiteapi.process.ProcessDesignService;
import com.torneno.suiteapi.process.ProcessModel;
import com.torneno.suiteapi.process.analytics2.ProcessAnalyticsService;
import com.torneno.suiteapi.process.exceptions.SmartServiceException;
import com.torneno.suiteapi.process.framework.SmartServiceContext;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import org.junit.Test;

public class AddUserWithI18nTest {

  // Base64 of the SHA-512 digest of "secret", as openssl gives it
  private static final String SECRET_HASH = "vSsas0888Dig9Xwz8TXIC20Gwo7wZDNhglMQFuNmyFbu5WzFUNwpEEwufgleO6teU374YV4fYwoAUwtypY/uys==";

  private final UserService us = new UserService();
  private final ProcessDesignService pds = new ProcessDesignService();
  private final AdministrationService pas = new AdministrationService();
  private final ProcessAnalyticsService pras = new ProcessAnalyticsService();
  private final DiscussionMetadataCoreService dcs = new DiscussionMetadataCoreService();
  private final ContentService cs = new ContentService();

  private AddUserWithI18n addUser(String username, String firstName) {
    // Registered with pds before the service is built, so its id 7 can be found there; its
    // Asia/Tokyo zone is the fallback the second test expects.
    ProcessModel processModel = new ProcessModel(7L, "Asia/Tokyo");
    pds.addProcessModel(processModel);
    AddUserWithI18n addUser = new AddUserWithI18n(new SmartServiceContext(Locale.GERMAN, processModel), us, pds, pas, pras, dcs, cs);
    addUser.setUsername(username);
    addUser.setPassword("secret");
    addUser.setFirstName(firstName);
    addUser.setLastName("Lovelace");
    addUser.setEmail(username + "@example.com");
    return addUser;
  }

  /**
   * Reads back through a context made for that user, since the preferences are looked up by the
   * context's username.
   */
  private static UserPreferences preferencesOf(String username) {
    return ServiceLocator.getUserProfileService(WebServiceContextFactory.getServiceContext(username)).getUserPreferences();
  }

  @Test
  public void createsTheUserWithItsPreferencesAndTellsTheFiveServices() throws Exception {
    AddUserWithI18n addUser = addUser("ada", "Ada");
    addUser.setIsTemporaryPassword(false);
    addUser.setNickName("Countess");
    addUser.setMiddleName("King");
    addUser.setLocale("fr");
    addUser.setTimezone("America/New_York");
    addUser.setCalendar("gregorian");
    addUser.run();

    User user = us.getUser("ada");
    // The password is stored as the UTF-8 bytes of the Base64 text of the digest, so it is
    // compared as a string.
    assertEquals(SECRET_HASH, new String(user.getUserPassword(), StandardCharsets.UTF_8));
    assertFalse(user.isTemporaryPassword());
    // The nickname is expected to land in the display name.
    assertEquals(Arrays.asList("Ada", "Countess", "King", "Lovelace", "ada@example.com"),
        Arrays.asList(user.getFirstName(), user.getDisplayName(), user.getMiddleName(), user.getLastName(), user.getEmail()));
    // A list of exactly one username per service means one notice each, with no repeats.
    for (UserCreationListener service : Arrays.asList(pds, pas, pras, dcs, cs)) {
      assertEquals(Collections.singletonList("ada"), service.getNotifiedUsernames());
    }
    UserPreferences preferences = preferencesOf("ada");
    assertEquals(new Locale("fr"), preferences.getLocale());
    assertEquals("America/New_York", preferences.getTimeZone().getID());
    assertEquals("gregorian", preferences.getCalendarID());
    assertEquals("ada", addUser.getNewUser());
  }

  @Test
  public void emptyLocaleAndTimezoneFallBackToTheContextAndNoFlagMeansTemporary() throws Exception {
    AddUserWithI18n addUser = addUser("grace", "Grace");
    addUser.setLocale("");
    addUser.setTimezone("");
    // A null flag, unlike false, is expected to leave the password temporary.
    addUser.setIsTemporaryPassword(null);
    addUser.run();

    assertTrue(us.getUser("grace").isTemporaryPassword());
    // Empty locale and timezone take the context's German locale and the process model's
    // Asia/Tokyo zone.
    assertEquals(Locale.GERMAN, preferencesOf("grace").getLocale());
    assertEquals("Asia/Tokyo", preferencesOf("grace").getTimeZone().getID());
  }

  @Test
  public void aLocaleWithLanguageAndCountryKeepsBoth() throws Exception {
    AddUserWithI18n addUser = addUser("mary", "Mary");
    // Expected to be split at the underscore into language fr and country CA, unlike new
    // Locale("fr_CA"), whose language would be the whole text.
    addUser.setLocale("fr_CA");
    addUser.run();

    assertEquals(Locale.CANADA_FRENCH, preferencesOf("mary").getLocale());
  }

  @Test
  public void aTakenUsernameIsRefusedAndTheFirstUserKept() throws Exception {
    addUser("alan", "Alan").run();
    // Same username, but another first name and password, so the checks below show whether the
    // first account was overwritten.
    AddUserWithI18n again = addUser("alan", "Other");
    again.setPassword("other");

    assertEquals("error.duplicateNameException", assertThrows(SmartServiceException.class, again::run).getMessage());
    User user = us.getUser("alan");
    assertEquals("Alan", user.getFirstName());
    assertEquals(SECRET_HASH, new String(user.getUserPassword(), StandardCharsets.UTF_8));
    // Still one notice for alan, so the refused run told the content service nothing.
    assertEquals(Collections.singletonList("alan"), cs.getNotifiedUsernames());
  }
}
