// Stands in for the suite's API: a service that is told of each new user.
package com.torneno.suiteapi.portal;

import com.torneno.suiteapi.common.UserCreationListener;

public class AdministrationService extends UserCreationListener {
}
