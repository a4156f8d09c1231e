/*
 * Dagger factory exposing SearchViewHostModule.provideDialogActivitycls. It has no dependencies,
 * so create hands out one shared instance held by InstanceHolder. get and getDialogActivityClass
 * both end in the static provideDialogActivitycls, which passes the module's value through a null
 * check. Each of these steps first lets PatchProxy supply the value.
 */
package com.tallalix.launcher.di;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchViewHostModule_ProvideDialogActivityclsFactory implements Factory {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static SearchViewHostModule_ProvideDialogActivityclsFactory create() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 6572, new Class[0], SearchViewHostModule_ProvideDialogActivityclsFactory.class);
        if (result.isSupported) {
            return (SearchViewHostModule_ProvideDialogActivityclsFactory) result.result;
        }
        // InstanceHolder is initialized on first access, so the single instance is created lazily
        // and only once, under the JVM's class-initialization guarantee.
        return InstanceHolder.INSTANCE;
    }

    public static Class<?> provideDialogActivitycls() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 6573, new Class[0], Class.class);
        if (result.isSupported) {
            return (Class) result.result;
        }
        // checkNotNullFromProvides throws if the module returns null; otherwise the value passes
        // through unchanged.
        return (Class) Preconditions.checkNotNullFromProvides(SearchViewHostModule.provideDialogActivitycls());
    }

    @Override
    public Object get() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6574, new Class[0], Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // Delegates to the typed getter, so both paths go through the same PatchProxy checks and
        // provider.
        return getDialogActivityClass();
    }

    public Class<?> getDialogActivityClass() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6571, new Class[0], Class.class);
        if (result.isSupported) {
            return (Class) result.result;
        }
        return provideDialogActivitycls();
    }

    public static final class InstanceHolder {
        private static final SearchViewHostModule_ProvideDialogActivityclsFactory INSTANCE = new SearchViewHostModule_ProvideDialogActivityclsFactory();
        public static ChangeQuickRedirect changeQuickRedirect;

        private InstanceHolder() {
        }
    }
}
