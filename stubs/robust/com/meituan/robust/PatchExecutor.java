/*
 * Stand-in for Meituan Robust's hot-patch runtime, which no registry serves (see README).
 * On this JVM a patch is a jar of classes: each patch of the list is verified, loaded with a class
 * loader, and the redirects its info class names are set on the patched classes'
 * static changeQuickRedirect fields.
 */
package com.meituan.robust;

import android.content.Context;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;
import java.util.Map;

public class PatchExecutor extends Thread {
    private final Context context;
    private final PatchManipulate patchManipulate;
    private final RobustCallBack callBack;

    public PatchExecutor(Context context, PatchManipulate patchManipulate, RobustCallBack callBack) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.patchManipulate = patchManipulate;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        List<Patch> patches;
        try {
            patches = patchManipulate.fetchPatchList(context);
        } catch (Throwable t) {
            callBack.exceptionNotify(t, "fetchPatchList");
            return;
        }
        callBack.onPatchListFetched(patches != null, patches);
        if (patches == null) {
            return;
        }
        for (Patch patch : patches) {
            boolean applied = false;
            try {
                applied = patchManipulate.verifyPatch(context, patch) && patchManipulate.ensurePatchExist(patch)
                        && patch(patch);
            } catch (Throwable t) {
                callBack.exceptionNotify(t, "patch " + patch.getName());
            }
            callBack.onPatchApplied(applied, patch);
        }
    }

    private boolean patch(Patch patch) throws Exception {
        String path = patch.getTempPath() != null ? patch.getTempPath() : patch.getLocalPath();
        ClassLoader parent = PatchExecutor.class.getClassLoader();
        URLClassLoader loader = new URLClassLoader(new URL[]{new File(path).toURI().toURL()}, parent);
        PatchesInfo info = (PatchesInfo) loader.loadClass(patch.getPatchesInfoImplClassFullName())
                .getDeclaredConstructor().newInstance();
        for (Map.Entry<String, String> entry : info.getPatchedClasses().entrySet()) {
            Class<?> patched = parent.loadClass(entry.getKey());
            Field field = patched.getDeclaredField("changeQuickRedirect");
            field.setAccessible(true);
            field.set(null, loader.loadClass(entry.getValue()).getDeclaredConstructor().newInstance());
        }
        return true;
    }
}
