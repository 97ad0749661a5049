// Stands in for the suite's API: marks the setter of a smart service's input.
package com.torneno.suiteapi.process.framework;

public @interface Input {
  Required required();

  String defaultValue() default "";
}
