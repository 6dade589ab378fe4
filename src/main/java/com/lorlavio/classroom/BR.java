/*
 * The only constant is _all at 0, the id data binding uses to mean every property at once.
 */
package com.lorlavio.classroom;

/** Binding-variable ids of this module: the layouts declare no variables, so only _all. */
public class BR {
  public static final int _all = 0;
}
