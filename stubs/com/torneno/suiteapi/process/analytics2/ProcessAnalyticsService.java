// Stands in for the suite's API: a service that is told of each new user.
package com.torneno.suiteapi.process.analytics2;

import com.torneno.suiteapi.common.UserCreationListener;

public class ProcessAnalyticsService extends UserCreationListener {
}
