// Stands in for the suite's API: the groups, in memory by id.
package com.torneno.suiteapi.personalization;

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

import java.util.HashMap;
import java.util.Map;

public class GroupService {

  private final Map<Long, String> groupNames = new HashMap<>();

  public Long addGroup(String groupName) {
    Long id = (long) groupNames.size() + 1;
    groupNames.put(id, groupName);
    return id;
  }

  public Group getGroup(Long id) throws InvalidGroupException, PrivilegeException {
    if (!groupNames.containsKey(id)) {
      throw new InvalidGroupException("No group with id " + id);
    }
    return new Group(id, groupNames.get(id));
  }

  public void updateGroup(Group group)
      throws PrivilegeException, DuplicateNameException, RecursiveRelationshipException, InvalidParentException,
      UnsupportedAttributeTypeException, InvalidAttributeException, InvalidGroupTypeException, InvalidSecurityMapException,
      InvalidMemberPolicyException, InvalidViewingPolicyException, InvalidAttributeValueException {
    for (Map.Entry<Long, String> other : groupNames.entrySet()) {
      if (!other.getKey().equals(group.getId()) && other.getValue().equals(group.getGroupName())) {
        throw new DuplicateNameException("Another group is named " + group.getGroupName());
      }
    }
    groupNames.put(group.getId(), group.getGroupName());
  }
}
