// Stands in for the suite's API: the category of expression functions that a class offers.
package com.torneno.suiteapi.expression.annotations;

public @interface AppianScriptingFunctionsCategory {
}
