/*
 * Renames an existing group as a process smart service. The framework supplies the group id and
 * the new name through the two setters, then calls run. run loads the group through the group
 * service, changes only its name on the loaded object and saves it back. Any checked failure from
 * the load or the save is logged and rethrown as a SmartServiceException whose user message key
 * names the exception type.
 */
package com.torneno.grouputilities;

import com.torneno.suiteapi.common.Name;
import com.torneno.suiteapi.common.exceptions.DuplicateNameException;
import com.torneno.suiteapi.common.exceptions.InvalidAttributeException;
import com.torneno.suiteapi.common.exceptions.InvalidAttributeValueException;
import com.torneno.suiteapi.common.exceptions.InvalidGroupException;
import com.torneno.suiteapi.common.exceptions.InvalidGroupTypeException;
import com.torneno.suiteapi.common.exceptions.InvalidMemberPolicyException;
import com.torneno.suiteapi.common.exceptions.InvalidParentException;
import com.torneno.suiteapi.common.exceptions.InvalidSecurityMapException;
import com.torneno.suiteapi.common.exceptions.InvalidViewingPolicyException;
import com.torneno.suiteapi.common.exceptions.PrivilegeException;
import com.torneno.suiteapi.common.exceptions.RecursiveRelationshipException;
import com.torneno.suiteapi.common.exceptions.UnsupportedAttributeTypeException;
import com.torneno.suiteapi.personalization.Group;
import com.torneno.suiteapi.personalization.GroupDataType;
import com.torneno.suiteapi.personalization.GroupService;
import com.torneno.suiteapi.process.exceptions.SmartServiceException;
import com.torneno.suiteapi.process.framework.AppianSmartService;
import com.torneno.suiteapi.process.framework.Input;
import com.torneno.suiteapi.process.framework.Required;
import com.torneno.suiteapi.process.framework.SmartServiceContext;
import com.torneno.suiteapi.process.palette.PaletteInfo;

import org.apache.log4j.Logger;

/**
 * Places this node in the identity management palette of the process designer.
 */
@PaletteInfo(paletteCategory = "Appian Smart Services", palette = "Identity Management")
public class RenameCustomGroup extends AppianSmartService {

  private static final Logger LOG = Logger.getLogger(RenameCustomGroup.class);

  private final SmartServiceContext smartServiceCtx;
  /**
   * Group service given to the constructor; every read and write in run goes through it.
   */
  private final GroupService gs;

  /**
   * Numeric id of the group to rename, set by setGroupToBeRenamed before run. Inside run a local
   * Group variable has the same name, so run reaches this field as this.groupToBeRenamed.
   */
  private Long groupToBeRenamed;
  private String newName;

  @Override
  public void run() throws SmartServiceException
  {
    try
    {
      // The current group is fetched first so that updateGroup receives the whole record with its
      // other properties as loaded; only the name is altered below.
      Group groupToBeRenamed = gs.getGroup(this.groupToBeRenamed);
      groupToBeRenamed.setGroupName(newName);
      // The whole group object is passed back for saving. The catch clauses below cover the
      // checked exceptions that getGroup and updateGroup declare.
      gs.updateGroup(groupToBeRenamed);
    }
    catch (InvalidGroupException e)
    {
      // Every handler follows the same three steps: build an Exception whose message is the
      // resource key, log it with itself as the throwable so its stack trace is recorded, then
      // throw it wrapped by createException. The message text is the key alone, for example
      // error.InvalidGroupException, and the caught e is neither logged nor wrapped.
      Exception exception = new Exception("error.InvalidGroupException");
      LOG.error(exception, exception);
      throw createException(exception, "error.InvalidGroupException");
    }
    catch (PrivilegeException e)
    {
      Exception exception = new Exception("error.PrivilegeException");
      LOG.error(exception, exception);
      throw createException(exception, "error.PrivilegeException");
    }
    catch (DuplicateNameException e)
    {
      Exception exception = new Exception("error.DuplicateNameException");
      LOG.error(exception, exception);
      throw createException(exception, "error.DuplicateNameException");
    }
    catch (RecursiveRelationshipException e)
    {
      Exception exception = new Exception("error.RecursiveRelationshipException");
      LOG.error(exception, exception);
      throw createException(exception, "error.RecursiveRelationshipException");
    }
    catch (InvalidParentException e)
    {
      Exception exception = new Exception("error.InvalidParentException");
      LOG.error(exception, exception);
      throw createException(exception, "error.InvalidParentException");
    }
    catch (UnsupportedAttributeTypeException e)
    {
      Exception exception = new Exception("error.UnsupportedAttributeTypeException");
      LOG.error(exception, exception);
      throw createException(exception, "error.UnsupportedAttributeTypeException");
    }
    catch (InvalidAttributeException e)
    {
      Exception exception = new Exception("error.InvalidAttributeException");
      LOG.error(exception, exception);
      throw createException(exception, "error.InvalidAttributeException");
    }
    catch (InvalidGroupTypeException e)
    {
      Exception exception = new Exception("error.InvalidGroupTypeException");
      LOG.error(exception, exception);
      throw createException(exception, "error.InvalidGroupTypeException");
    }
    catch (InvalidSecurityMapException e)
    {
      Exception exception = new Exception("error.InvalidSecurityMapException");
      LOG.error(exception, exception);
      throw createException(exception, "error.InvalidSecurityMapException");
    }
    catch (InvalidMemberPolicyException e)
    {
      Exception exception = new Exception("error.InvalidMemberPolicyException");
      LOG.error(exception, exception);
      throw createException(exception, "error.InvalidMemberPolicyException");
    }
    catch (InvalidViewingPolicyException e)
    {
      Exception exception = new Exception("error.InvalidViewingPolicyException");
      LOG.error(exception, exception);
      throw createException(exception, "error.InvalidViewingPolicyException");
    }
    catch (InvalidAttributeValueException e)
    {
      Exception exception = new Exception("error.InvalidAttributeValueException");
      LOG.error(exception, exception);
      throw createException(exception, "error.InvalidAttributeValueException");
    }
  }

  /**
   * The framework constructs the node with its services; both are kept in final fields so run can
   * use them.
   */
  public RenameCustomGroup(SmartServiceContext smartServiceCtx, GroupService gs) {
    this.smartServiceCtx = smartServiceCtx;
    this.gs = gs;
  }

  /**
   * Required input. GroupDataType marks the Long as referring to a group rather than as a plain
   * number.
   */
  @Input(required = Required.ALWAYS)
  @Name("groupToBeRenamed")
  @GroupDataType
  public void setGroupToBeRenamed(Long val) {
    groupToBeRenamed = val;
  }

  /**
   * Required input holding the replacement name, applied unchanged by setGroupName in run.
   */
  @Input(required = Required.ALWAYS)
  @Name("newName")
  public void setNewName(String val) {
    newName = val;
  }

  /**
   * Builds the exception that run throws: the class and the cause go to the builder, key selects
   * the user message and args fills any placeholders. Every call in this class passes no args.
   */
  private SmartServiceException createException(Throwable t, String key, Object... args){
    return new SmartServiceException.Builder(this.getClass(), t).userMessage(key, args).build();
  }

}
