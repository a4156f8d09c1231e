/*
 * Hilt module installed in the singleton component that supplies the search and news features with
 * host objects backed by the launcher. Each provider method first lets PatchProxy substitute a
 * result and then builds its object. These are an icon-cache callback wrapping the Launcher found
 * from the context, and a SearchHostCallBack that forwards theme, app-lookup and animation
 * requests to that Launcher. The others are a NewsViewProvider that inflates and drives a news
 * page layout, and the DialogActivity class. The companion factory classes call these static
 * methods and reject null results.
 */
package com.tallalix.launcher.di;

import com.tallalix.launcher.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.tallalix.freemelite.common.launcher.IconCacheCallBack;
import com.tallalix.freemelite.themeclub.common.util.ThemeApplyUtils;
import com.tallalix.freemelite.themeclub.common.util.ThemeInitUtils;
import com.tallalix.freemelite.themeclub.db.entity.ThemeEntity;
import com.tallalix.launcher.AppFilter;
import com.tallalix.launcher.AppInfo;
import com.tallalix.launcher.DefaultIconCacheCallBack;
import com.tallalix.launcher.Launcher;
import com.tallalix.launcher.config.DialogActivity;
import com.tallalix.shared.NewsViewProvider;
import com.tallalix.swipedownsearch.callback.SearchHostCallBack;
import com.tallalix.swipedownsearch.data.ThemeItem;
import com.tallalix.widget.newspage.tabnews.view.TN_NewsPageSdkLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@dagger.Module
@InstallIn({SingletonComponent.class})
public class SearchViewHostModule {
    // Read by the static provider methods; the anonymous classes below each declare their own
    // redirect field.
    public static ChangeQuickRedirect changeQuickRedirect;

    public static IconCacheCallBack provideIconCacheCallBack(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, (Object) null, changeQuickRedirect, true, 6556, new Class[]{Context.class}, IconCacheCallBack.class);
        if (result.isSupported) {
            return (IconCacheCallBack) result.result;
        }
        // The Launcher is resolved from the given context when the callback is provided and handed
        // to DefaultIconCacheCallBack.
        Launcher launcher = Launcher.getLauncher(context);
        return new DefaultIconCacheCallBack(launcher);
    }

    public static SearchHostCallBack provideSearchHostCallBack(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, (Object) null, changeQuickRedirect, true, 6558, new Class[]{Context.class}, SearchHostCallBack.class);
        if (result.isSupported) {
            return (SearchHostCallBack) result.result;
        }
        return new SearchHostCallBack() {
            public static ChangeQuickRedirect changeQuickRedirect;
            // Resolved once when the callback is built, so every method below works with the same
            // Launcher instance.
            final Launcher launcher = Launcher.getLauncher(context);

            @Override
            public void toActionTheme(String packageName) {
                if (!PatchProxy.proxy(new Object[]{packageName}, this, changeQuickRedirect, false, 6569, new Class[]{String.class}, Void.TYPE).isSupported) {
                    // Hands the launcher and package name to ThemeApplyUtils.applyNewTheme with
                    // false as the third argument.
                    ThemeApplyUtils.applyNewTheme(this.launcher, packageName, false);
                }
            }

            @Override
            public void toLocalApp(String packageName) {
                if (!PatchProxy.proxy(new Object[]{packageName}, this, changeQuickRedirect, false, 6568, new Class[]{String.class}, Void.TYPE).isSupported) {
                    // The search view is closed first, with argument 1, before the workspace is
                    // asked to find the app's location on screen.
                    this.launcher.getBaseSearchView().closeSearchView(1);
                    this.launcher.getWorkspace().findAppLocationInScreen(packageName);
                }
            }

            @Override
            public Set<String> getAllApp() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6570, new Class[0], Set.class);
                if (result.isSupported) {
                    return (Set) result.result;
                }
                // Package names go into a set, so several AppInfo entries from one package give a
                // single entry; a null model or null app list yields an empty set, not null.
                HashSet<String> strings = new HashSet<>();
                if (!(this.launcher.getModel() == null || this.launcher.getModel().getAllAppInfo() == null)) {
                    for (AppInfo appinfo : this.launcher.getModel().getAllAppInfo()) {
                        strings.add(appinfo.componentName.getPackageName());
                    }
                }
                return strings;
            }

            @Override
            public boolean isHideApp(String packageName) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{packageName}, this, changeQuickRedirect, false, 6565, new Class[]{String.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return ((Boolean) result.result).booleanValue();
                }
                // Hidden-app status is decided by AppFilter against this launcher.
                return AppFilter.isHideApp(this.launcher, packageName);
            }

            @Override
            public void onSlideOut() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6566, new Class[0], Void.TYPE).isSupported) {
                    // Plays the launcher's swipe-down search back animation between the workspace
                    // root view and the search view, passing 1.0f.
                    this.launcher.getStateTransitionAnimation().swipdownsearchbackanimation(this.launcher.getWorkspaceRootView(), this.launcher.getBaseSearchView(), 1.0f);
                }
            }

            @Override
            public List<Object> getLocalThemeList(String json) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 6567, new Class[]{String.class}, List.class);
                if (result.isSupported) {
                    return (List) result.result;
                }
                // Each ThemeEntity is copied field by field into a ThemeItem, in the same order; a
                // null or empty list gives an empty list, never null. Example: two entities
                // produce a two-item list.
                List<ThemeEntity> l = ThemeInitUtils.getLocalThemeList(json);
                ArrayList<Object> thmes = new ArrayList<>();
                if (!(l == null || l.isEmpty())) {
                    for (ThemeEntity theme : l) {
                        ThemeItem item = new ThemeItem(theme.getPreviewUrl(), theme.getName(), theme.getFileSize(), theme.getPackageName(), theme.getId(), theme.getThumb(), theme.getDefaultTheme());
                        thmes.add(item);
                    }
                }
                return thmes;
            }
        };
    }

    public static NewsViewProvider provideNewsViewProvider() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 6557, new Class[0], NewsViewProvider.class);
        if (result.isSupported) {
            return (NewsViewProvider) result.result;
        }
        // Each call returns a new provider with its own layout field, so providers share no state.
        return new NewsViewProvider() {
            public static ChangeQuickRedirect changeQuickRedirect;
            // Set only by getView; every other method forwards to it, so calling any of them
            // before getView throws NullPointerException.
            private TN_NewsPageSdkLayout newsPageSdkLayout;

            @Override
            public View getView(Context context) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 6559, new Class[]{Context.class}, View.class);
                if (result.isSupported) {
                    return (View) result.result;
                }
                // Inflated with a null parent; a second getView replaces the stored layout, and
                // later calls go to the newest one.
                this.newsPageSdkLayout = (TN_NewsPageSdkLayout) LayoutInflater.from(context).inflate(R.layout.news_page_sdk, null);
                return this.newsPageSdkLayout;
            }

            @Override
            public void setChannel(String channel) {
                if (!PatchProxy.proxy(new Object[]{channel}, this, changeQuickRedirect, false, 6563, new Class[]{String.class}, Void.TYPE).isSupported) {
                    this.newsPageSdkLayout.setChannel(channel);
                }
            }

            @Override
            public void setSwipeView(boolean swipeView) {
                // The flag travels as a Byte of 1 or 0 in the argument array.
                if (!PatchProxy.proxy(new Object[]{new Byte(swipeView ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 6562, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                    this.newsPageSdkLayout.setSwipeView(swipeView);
                }
            }

            @Override
            public void setKsId(long ksId) {
                if (!PatchProxy.proxy(new Object[]{new Long(ksId)}, this, changeQuickRedirect, false, 6561, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
                    this.newsPageSdkLayout.setKsid(ksId);
                }
            }

            @Override
            public void initNewsPageSdk(int themeStyle) {
                if (!PatchProxy.proxy(new Object[]{new Integer(themeStyle)}, this, changeQuickRedirect, false, 6564, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    this.newsPageSdkLayout.initNewspageSdk(themeStyle);
                }
            }

            @Override
            public void onViewShow() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6560, new Class[0], Void.TYPE).isSupported) {
                    this.newsPageSdkLayout.onViewShow();
                }
            }
        };
    }

    // Returns the class itself, not an instance, and has no PatchProxy check.
    public static Class<?> provideDialogActivitycls() {
        return DialogActivity.class;
    }
}
