/*
 * Checks the username check, password editor, deactivator, reactivator and title creator against
 * one in-memory UserService, and the error key each gives for an unknown username. Before each
 * test ann and bob are created with only a username, so both start active; the tools that take a
 * context share one English context with a UTC process model.
 */
package com.torneno.userutilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.torneno.services.WebServiceContextFactory;
import com.torneno.suiteapi.personalization.User;
import com.torneno.suiteapi.personalization.UserService;
import com.torneno.suiteapi.process.ProcessModel;
import com.torneno.suiteapi.process.exceptions.SmartServiceException;
import com.torneno.suiteapi.process.framework.SmartServiceContext;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;

public class UserAccountsTest {

  private final UserService us = new UserService();
  private final SmartServiceContext ctx = new SmartServiceContext(Locale.ENGLISH, new ProcessModel(1L, "UTC"));
  private final String[] both = { "ann", "bob" };

  @Before
  public void addTwoUsers() throws Exception {
    for (String username : both) {
      User user = new User();
      user.setUsername(username);
      us.createUser(user);
    }
  }

  @Test
  public void usernameIsAvailableUntilTheUserExists() throws Exception {
    UsernameAvailabilityVerifier verifier = new UsernameAvailabilityVerifier();
    User cy = new User();
    cy.setUsername("cy");

    // cy is free before createUser and taken after it, in the same directory passed both times.
    assertTrue(verifier.isUsernameAvailableForNewAccount(WebServiceContextFactory.getServiceContext("admin"), us, "cy"));
    us.createUser(cy);
    assertFalse(verifier.isUsernameAvailableForNewAccount(WebServiceContextFactory.getServiceContext("admin"), us, "cy"));
  }

  @Test
  public void passwordEditorStoresTheHashOfTheNewPassword() throws Exception {
    // ann exists from the setup, so the editor has an account to change.
    ExpressionablePasswordEditor editor = new ExpressionablePasswordEditor(ctx, us);
    editor.setUser("ann");
    editor.setPassword("n3w-secret");
    editor.run();

    // Base64 of the SHA-512 digest of "n3w-secret", as openssl gives it
    assertEquals("5f5ff9fo/Ui10IPm5rRGz4ZPd1+h70G/KDHaAS2Pxg7k5rJvuE8YvhQ3xI89It1tNiUmvfd0tFJKzJzNdH/vKA==",
        new String(us.getUser("ann").getUserPassword(), StandardCharsets.UTF_8));
  }

  @Test
  public void deactivatorDeactivatesEachUser() throws Exception {
    UserDeactivator deactivator = new UserDeactivator(ctx, us);
    deactivator.setUsers(both);
    deactivator.run();

    // Both users start active, so false can only come from the run.
    assertFalse(us.getUser("ann").isActive());
    assertFalse(us.getUser("bob").isActive());
  }

  @Test
  public void reactivatorReactivatesEachUser() throws Exception {
    // Deactivated directly through UserService first, so the reactivator has a change to undo.
    us.deactivateUsers(both);
    UserReactivator reactivator = new UserReactivator(ctx, us);
    reactivator.setUsers(both);
    reactivator.run();

    assertTrue(us.getUser("ann").isActive());
    assertTrue(us.getUser("bob").isActive());
  }

  @Test
  public void createCustomTitleKeepsTheTitle() throws Exception {
    CreateCustomTitle createTitle = new CreateCustomTitle(us);
    createTitle.setTitle("Chief Auditor");
    createTitle.run();

    // The titles list starts empty in each test, so the new title is at index 0.
    assertEquals("Chief Auditor", us.getTitles().get(0).getName());
  }

  @Test
  public void anUnknownUsernameEndsInEachClassKey() {
    // ann exists and nobody does, so each batch meets the unknown name second; what happens to ann
    // is not asserted.
    String[] withUnknown = { "ann", "nobody" };
    UserDeactivator deactivator = new UserDeactivator(ctx, us);
    deactivator.setUsers(withUnknown);
    UserReactivator reactivator = new UserReactivator(ctx, us);
    reactivator.setUsers(withUnknown);
    ExpressionablePasswordEditor editor = new ExpressionablePasswordEditor(ctx, us);
    editor.setUser("nobody");
    editor.setPassword("secret");

    // The batch tools are expected to give error.invalidUserException and the editor
    // error.InvalidUserException, differing only in the case of the letter after the dot.
    assertEquals("error.invalidUserException", assertThrows(SmartServiceException.class, deactivator::run).getMessage());
    assertEquals("error.invalidUserException", assertThrows(SmartServiceException.class, reactivator::run).getMessage());
    assertEquals("error.InvalidUserException", assertThrows(SmartServiceException.class, editor::run).getMessage());
  }
}
