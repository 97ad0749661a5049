// Stands in for the suite, the host program: hands each smart service the stand-in services, sets its inputs and runs it.
package com.torneno.host;

import com.torneno.grouputilities.RenameCustomGroup;
import com.torneno.services.WebServiceContextFactory;
import com.torneno.suiteapi.common.ServiceLocator;
import com.torneno.suiteapi.content.ContentService;
import com.torneno.suiteapi.forums.DiscussionMetadataCoreService;
import com.torneno.suiteapi.personalization.GroupService;
import com.torneno.suiteapi.personalization.User;
import com.torneno.suiteapi.personalization.UserPreferences;
import com.torneno.suiteapi.personalization.UserService;
import com.torneno.suiteapi.portal.AdministrationService;
import com.torneno.suiteapi.process.ProcessDesignService;
import com.torneno.suiteapi.process.ProcessModel;
import com.torneno.suiteapi.process.analytics2.ProcessAnalyticsService;
import com.torneno.suiteapi.process.framework.SmartServiceContext;
import com.torneno.userutilities.AddUserWithI18n;
import com.torneno.userutilities.CreateCustomTitle;
import com.torneno.userutilities.ExpressionablePasswordEditor;
import com.torneno.userutilities.UserDeactivator;
import com.torneno.userutilities.UserReactivator;
import com.torneno.userutilities.UsernameAvailabilityVerifier;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class ExampleHost {

  public static void main(String[] args) throws Exception {
    UserService us = new UserService();
    GroupService gs = new GroupService();
    ProcessDesignService pds = new ProcessDesignService();
    ProcessModel processModel = new ProcessModel(1L, "Europe/Paris");
    pds.addProcessModel(processModel);
    SmartServiceContext ctx = new SmartServiceContext(Locale.ENGLISH, processModel);
    UsernameAvailabilityVerifier verifier = new UsernameAvailabilityVerifier();
    String[] users = { "jdoe" };

    System.out.println("jdoe available: " + verifier.isUsernameAvailableForNewAccount(WebServiceContextFactory.getServiceContext("admin"), us, "jdoe"));
    AddUserWithI18n addUser = new AddUserWithI18n(ctx, us, pds, new AdministrationService(), new ProcessAnalyticsService(),
        new DiscussionMetadataCoreService(), new ContentService());
    addUser.setUsername("jdoe");
    addUser.setPassword("secret");
    addUser.setIsTemporaryPassword(true);
    addUser.setFirstName("John");
    addUser.setLastName("Doe");
    addUser.setEmail("jdoe@example.com");
    addUser.setLocale("");
    addUser.setTimezone("");
    addUser.setCalendar("gregorian");
    addUser.run();
    User user = us.getUser(addUser.getNewUser());
    UserPreferences preferences = ServiceLocator.getUserProfileService(WebServiceContextFactory.getServiceContext("jdoe")).getUserPreferences();
    System.out.println("created " + user.getUsername() + " (" + user.getFirstName() + " " + user.getLastName() + ", " + user.getEmail()
        + "), temporary password: " + user.isTemporaryPassword() + ", locale " + preferences.getLocale() + ", time zone "
        + preferences.getTimeZone().getID() + ", calendar " + preferences.getCalendarID() + "; process designer told of " + pds.getNotifiedUsernames());
    System.out.println("jdoe available: " + verifier.isUsernameAvailableForNewAccount(WebServiceContextFactory.getServiceContext("admin"), us, "jdoe"));

    ExpressionablePasswordEditor passwordEditor = new ExpressionablePasswordEditor(ctx, us);
    passwordEditor.setUser("jdoe");
    passwordEditor.setPassword("n3w-secret");
    passwordEditor.run();
    System.out.println("new password hash: " + new String(user.getUserPassword(), StandardCharsets.UTF_8));

    UserDeactivator deactivator = new UserDeactivator(ctx, us);
    deactivator.setUsers(users);
    deactivator.run();
    System.out.println("after deactivate, jdoe active: " + user.isActive());
    UserReactivator reactivator = new UserReactivator(ctx, us);
    reactivator.setUsers(users);
    reactivator.run();
    System.out.println("after reactivate, jdoe active: " + user.isActive());

    CreateCustomTitle createTitle = new CreateCustomTitle(us);
    createTitle.setTitle("Chief Auditor");
    createTitle.run();
    System.out.println("title: " + us.getTitles().get(0).getName());

    Long groupId = gs.addGroup("Auditors");
    RenameCustomGroup renameGroup = new RenameCustomGroup(ctx, gs);
    renameGroup.setGroupToBeRenamed(groupId);
    renameGroup.setNewName("Internal Auditors");
    renameGroup.run();
    System.out.println("group " + groupId + " is now named " + gs.getGroup(groupId).getGroupName());
  }
}
