// Stands in for the suite's API: the process models in memory by id; it is told of each new user.
package com.torneno.suiteapi.process;

import com.torneno.suiteapi.common.UserCreationListener;
import com.torneno.suiteapi.common.exceptions.InvalidProcessModelException;

import java.util.HashMap;
import java.util.Map;

public class ProcessDesignService extends UserCreationListener {

  private final Map<Long, ProcessModel> processModels = new HashMap<>();

  public void addProcessModel(ProcessModel processModel) {
    processModels.put(processModel.getId(), processModel);
  }

  public ProcessModel getProcessModel(Long id) throws InvalidProcessModelException {
    ProcessModel processModel = processModels.get(id);
    if (processModel == null) {
      throw new InvalidProcessModelException("No process model with id " + id);
    }
    return processModel;
  }
}
