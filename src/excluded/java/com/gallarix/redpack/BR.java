/*
 * Declares one integer constant, _all, fixed at zero.
 */
package com.gallarix.redpack;

public class BR {
    public static final int _all = 0;
}
