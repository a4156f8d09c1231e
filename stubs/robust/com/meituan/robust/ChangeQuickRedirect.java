/*
 * Stand-in for Meituan Robust's hot-patch runtime, which no registry serves (see README).
 * A redirect that a patch sets on a patched class's static changeQuickRedirect field.
 */
package com.meituan.robust;

public interface ChangeQuickRedirect {
    /** Whether this redirect replaces the method with the given number. */
    boolean isSupport(int methodNumber, Object current, Object[] params);

    /** Runs the replacing body and gives its result. */
    Object accessDispatch(int methodNumber, Object current, Object[] params);
}
