// Stands in for the suite's API: marks a value that holds a username.
package com.torneno.suiteapi.personalization;

public @interface UserDataType {
}
