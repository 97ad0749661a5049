// Stands in for the suite's API: a checked exception of the suite's services, declared but never thrown here.
package com.torneno.suiteapi.common.exceptions;

public class RecursiveRelationshipException extends Exception {
}
