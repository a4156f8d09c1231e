/*
 * Reports the patch loader's progress to the debug log: how many patches the list fetch returned,
 * whether each patch applied, and where an exception occurred.
 */
package com.tallalix.robust;

import com.tallalix.freemelite.common.debug.DebugLog;
import com.meituan.robust.Patch;
import com.meituan.robust.RobustCallBack;

import java.util.List;

/**
 * Logs each step of loading a patch.
 */
public class RobustCallBackSample implements RobustCallBack {
    private static final String TAG = "RobustCallBack";

    @Override
    public void onPatchListFetched(boolean result, List<Patch> patches) {
        // A null list is logged as 0 patches.
        DebugLog.d(TAG, "onPatchListFetched result: " + result + ", patches: " + (patches == null ? 0 : patches.size()));
    }

    @Override
    public void onPatchApplied(boolean result, Patch patch) {
        // Reads the patch's name to show which patch the result concerns, so patch is taken to be
        // non-null.
        DebugLog.d(TAG, "onPatchApplied result: " + result + ", patch: " + patch.getName());
    }

    @Override
    public void exceptionNotify(Throwable throwable, String where) {
        // Logs the throwable's toString only, not its stack trace.
        DebugLog.e(TAG, "exceptionNotify where: " + where + ", " + throwable);
    }
}
