/*
 * Holds the data binding field indexes for this module, and only the catch-all entry, zero, is
 * defined.
 */
package com.gallarix.loginmodule;

public class BR {
  public static final int _all = 0;
}
