// Stands in for the suite's API: marks an expression function's parameter.
package com.torneno.suiteapi.expression.annotations;

public @interface Parameter {
  boolean required();
}
