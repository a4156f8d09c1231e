/*
 * Stand-in for Meituan Robust's hot-patch runtime, which no registry serves (see README).
 * The program's side of patch loading: which patches there are, and whether each may be loaded.
 */
package com.meituan.robust;

import android.content.Context;

import java.util.List;

public abstract class PatchManipulate {
    protected abstract List<Patch> fetchPatchList(Context context);

    protected abstract boolean verifyPatch(Context context, Patch patch);

    protected abstract boolean ensurePatchExist(Patch patch);
}
