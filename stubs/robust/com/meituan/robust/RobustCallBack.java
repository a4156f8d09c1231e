/*
 * Stand-in for Meituan Robust's hot-patch runtime, which no registry serves (see README).
 * Told of each step of PatchExecutor.
 */
package com.meituan.robust;

import java.util.List;

public interface RobustCallBack {
    void onPatchListFetched(boolean result, List<Patch> patches);

    void onPatchApplied(boolean result, Patch patch);

    void exceptionNotify(Throwable throwable, String where);
}
