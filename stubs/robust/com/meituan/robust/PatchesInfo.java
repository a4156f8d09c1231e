/*
 * Stand-in for Meituan Robust's hot-patch runtime, which no registry serves (see README).
 * The info class of a patch jar: for each class to patch, the class of its redirect.
 */
package com.meituan.robust;

import java.util.Map;

public interface PatchesInfo {
    /** Class to patch → class (in the patch jar) that implements ChangeQuickRedirect. */
    Map<String, String> getPatchedClasses();
}
