/*
 * Only _all, with id 0, stands for every binding variable.
 */
package com.tallalix.launcher;

/**
 * Binding-variable ids of the launcher's layouts: they declare no variables, so only _all.
 */
public class BR {
  public static final int _all = 0;
}
