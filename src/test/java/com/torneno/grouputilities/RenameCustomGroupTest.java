/*
 * Checks that RenameCustomGroup renames a GroupService group and refuses an unknown id or a name
 * another group already has.
 */
package com.torneno.grouputilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.torneno.suiteapi.personalization.GroupService;
import com.torneno.suiteapi.process.ProcessModel;
import com.torneno.suiteapi.process.exceptions.SmartServiceException;
import com.torneno.suiteapi.process.framework.SmartServiceContext;

import java.util.Locale;

import org.junit.Test;

public class RenameCustomGroupTest {

  private final GroupService gs = new GroupService();
  /**
   * JUnit makes a new test instance for each test, so Auditors is the first group of an empty
   * service and gets id 1.
   */
  private final Long auditors = gs.addGroup("Auditors");

  private RenameCustomGroup rename(Long groupId, String newName) {
    RenameCustomGroup rename = new RenameCustomGroup(new SmartServiceContext(Locale.ENGLISH, new ProcessModel(1L, "UTC")), gs);
    rename.setGroupToBeRenamed(groupId);
    rename.setNewName(newName);
    return rename;
  }

  @Test
  public void theGroupTakesTheNewName() throws Exception {
    rename(auditors, "Internal Auditors").run();

    assertEquals("Internal Auditors", gs.getGroup(auditors).getGroupName());
  }

  @Test
  public void anUnknownGroupAndATakenNameAreRefused() throws Exception {
    gs.addGroup("Admins");

    // Only ids 1 and 2 exist here, so 99 names no group; each refusal is expected as a
    // SmartServiceException whose message is an error key.
    assertEquals("error.InvalidGroupException", assertThrows(SmartServiceException.class, rename(99L, "Others")::run).getMessage());
    assertEquals("error.DuplicateNameException", assertThrows(SmartServiceException.class, rename(auditors, "Admins")::run).getMessage());
    // Neither refused rename may change the stored name.
    assertEquals("Auditors", gs.getGroup(auditors).getGroupName());
  }
}
