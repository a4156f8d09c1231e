/*
 * Stand-in for Meituan Robust's hot-patch runtime, which no registry serves (see README).
 * Hands a guarded call to the class's redirect when one is set and supports the method;
 * otherwise answers "not supported", so that the method's own body runs.
 */
package com.meituan.robust;

public class PatchProxy {

    public static boolean isSupport(Object[] params, Object current, ChangeQuickRedirect redirect, boolean isStatic,
                                    int methodNumber, Class[] paramsClass, Class returnType) {
        return redirect != null && redirect.isSupport(methodNumber, isStatic ? null : current, params);
    }

    public static Object accessDispatch(Object[] params, Object current, ChangeQuickRedirect redirect, boolean isStatic,
                                        int methodNumber, Class[] paramsClass, Class returnType) {
        return redirect.accessDispatch(methodNumber, isStatic ? null : current, params);
    }

    public static PatchProxyResult proxy(Object[] params, Object current, ChangeQuickRedirect redirect, boolean isStatic,
                                         int methodNumber, Class[] paramsClass, Class returnType) {
        PatchProxyResult result = new PatchProxyResult();
        if (isSupport(params, current, redirect, isStatic, methodNumber, paramsClass, returnType)) {
            result.isSupported = true;
            result.result = accessDispatch(params, current, redirect, isStatic, methodNumber, paramsClass, returnType);
        }
        return result;
    }
}
