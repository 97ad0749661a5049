// Stands in for the suite's API: marks an expression function.
package com.torneno.suiteapi.expression.annotations;

public @interface Function {
}
