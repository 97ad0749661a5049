// Stands in for the suite's API: the name under which the suite shows an input or output.
package com.torneno.suiteapi.common;

public @interface Name {
  String value();
}
