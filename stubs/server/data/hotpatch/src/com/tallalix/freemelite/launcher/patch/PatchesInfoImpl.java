package com.tallalix.freemelite.launcher.patch;

/** The patch's info class: the patched class and its redirect. */
public class PatchesInfoImpl implements com.meituan.robust.PatchesInfo {
    public java.util.Map<String, String> getPatchedClasses() {
        return java.util.Collections.singletonMap("com.tallalix.freemelite.checkupdate.DataBinderMapperImpl",
                "com.tallalix.freemelite.launcher.patch.BrRedirect");
    }
}
