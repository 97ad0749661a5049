/*
 * Exposes a username availability check as an expression function that hands the whole check to
 * the user service.
 */
package com.torneno.userutilities;

import com.torneno.services.ServiceContext;
import com.torneno.suiteapi.expression.annotations.AppianScriptingFunctionsCategory;
import com.torneno.suiteapi.expression.annotations.Function;
import com.torneno.suiteapi.expression.annotations.Parameter;
import com.torneno.suiteapi.personalization.UserService;

import org.apache.log4j.Logger;

@AppianScriptingFunctionsCategory
public class UsernameAvailabilityVerifier {
  private final static Logger LOG = Logger.getLogger(UsernameAvailabilityVerifier.class);

  /**
   * The framework supplies sc and us. Only username is an expression argument, and the service's
   * Boolean is returned unchanged.
   */
  @Function
  public Boolean isUsernameAvailableForNewAccount(ServiceContext sc,
                         UserService us,
                         @Parameter(required = true) String username) {

    return us.isUsernameAvailable(username);

  }

}
