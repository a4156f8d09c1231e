package com.tallalix.freemelite.launcher.patch;

/** The patch's redirect: DataBinderMapperImpl.convertBrIdToString (method 1018) answers "patched". */
public class BrRedirect implements com.meituan.robust.ChangeQuickRedirect {
    public boolean isSupport(int m, Object c, Object[] p) {
        return m == 1018;
    }

    public Object accessDispatch(int m, Object c, Object[] p) {
        return "patched";
    }
}
