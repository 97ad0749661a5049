// Stands in for the suite's API: marks a value that holds a group id.
package com.torneno.suiteapi.personalization;

public @interface GroupDataType {
}
