/*
 * Stand-in for Meituan Robust's hot-patch runtime, which no registry serves (see README).
 * What a guarded method learns from PatchProxy: whether a patch ran, and what it returned.
 */
package com.meituan.robust;

public class PatchProxyResult {
    public boolean isSupported;
    public Object result;
}
