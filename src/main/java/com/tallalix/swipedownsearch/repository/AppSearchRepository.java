/*
 * Searches for apps online and reacts to taps on the results. searchApp asks the injected
 * HttpService for up to 20 matches on a worker thread, then drops every package that the host
 * callback reports as installed, and wraps the rest as SearchAppBean. shortcutClick handles a
 * tapped result: it launches the app if it can, and otherwise asks for storage permission, opens
 * the detail activity, or starts a download. The static market helper opens the app market's
 * search page for the text.
 */
package com.tallalix.swipedownsearch.repository;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.tallalix.freemelite.common.launcher.IconCacheCallBack;
import com.tallalix.freemelite.common.util.PermissionUtil;
import com.tallalix.freemelite.common.util.PreferencesUtil;
import com.tallalix.swipedownsearch.bean.SearchAppBean;
import com.tallalix.swipedownsearch.callback.SearchHostCallBack;
import com.tallalix.swipedownsearch.utils.AppUtils;
import com.tallalix.thridprovider.downloadapk.DownloadUtil;
import com.tallalix.thridprovider.downloadapk._new.HttpService;
import com.tallalix.thridprovider.downloadapk._new.ItemBean;
import com.tallalix.thridprovider.downloadapk._new.RecommendAppModel;
import com.tallalix.thridprovider.downloadapk._new.SearchAppItemBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class AppSearchRepository {
    private final SearchHostCallBack searchHostCallBack;
    private final HttpService httpService;
    private final IconCacheCallBack iconCacheCallBack;
    /**
     * Activity that shows a result's details; when it is null, shortcutClick opens nothing in
     * detail mode.
     */
    private final Class<?> dialogActivityClass;

    @Inject
    public AppSearchRepository(SearchHostCallBack searchHostCallBack, HttpService httpService,
            IconCacheCallBack iconCacheCallBack, Class<?> dialogActivityClass) {
        this.searchHostCallBack = searchHostCallBack;
        this.httpService = httpService;
        this.iconCacheCallBack = iconCacheCallBack;
        this.dialogActivityClass = dialogActivityClass;
    }

    public Class<?> getDialogActivitycls() {
        return dialogActivityClass;
    }

    public IconCacheCallBack getIconCacheCallBack() {
        return iconCacheCallBack;
    }

    public SearchHostCallBack getSearchHostCallBack() {
        return searchHostCallBack;
    }

    /**
     * 搜索app
     */
    @WorkerThread
    public List<SearchAppBean> searchApp(Context context, String keyword) throws IOException {
        // Blocks on the network, so it must not run on the main thread; an IOException reaches the
        // caller unchanged.
        List<SearchAppItemBean> searchedItems =
                httpService.getSearchApps(context.getApplicationContext(), keyword, 20);
        return filterOutInstalledApps(searchedItems);
    }

    /**
     * 过滤掉已安装的app
     */
    private List<SearchAppBean> filterOutInstalledApps(List<SearchAppItemBean> data) {
        List<SearchAppBean> dataAfterFilterOut = new ArrayList<>();

        // The installed set is read once per search. Results keep the server's order, so [a, b, c]
        // with b installed yields [a, c].
        Set<String> installedAppNameSet = searchHostCallBack.getAllApp();
        for (SearchAppItemBean itemBean : data) {

            if (!installedAppNameSet.contains(itemBean.getPackageName())) {
                dataAfterFilterOut.add(new SearchAppBean(itemBean));
            }

        }

        return dataAfterFilterOut;
    }

    /**
     * Opens the app market's search page for the given text, or launches the market when the text is empty.
     */
    public static void goToDroiMarkToSeartApp(Context context, String keyword) {
        try {
            // Null or empty text skips the search screen and only launches the market's main
            // entry.
            if (!TextUtils.isEmpty(keyword)) {
                ComponentName component = new ComponentName("com.zhuoyi.market",
                        "com.zhuoyi.market.search.SearchActivity");

                Intent intent = new Intent();
                intent.setComponent(component);

                // The search activity receives the keyword in "searchString", and "isFromOutside"
                // is set to true.
                intent.putExtra("searchString", keyword);
                intent.putExtra("isFromOutside", true);

                context.startActivity(intent);
            } else {
                Intent intent = context.getPackageManager()
                        .getLaunchIntentForPackage("com.zhuoyi.market");

                // The market may not be installed
                if (intent != null) {
                    context.startActivity(intent);
                }
            }
        } catch (ActivityNotFoundException e) {
        }
    }

    public void shortcutClick(final ItemBean item, final Context context) {
        if (item == null) {
            return;
        }
        try {
            Intent intent;
            // Any exception from looking up or starting the launch intent sends control to the
            // catch branch, which treats the app as not installed.
            intent = context.getPackageManager().getLaunchIntentForPackage(item.getPackageName());
            context.startActivity(intent);
        } catch (Exception e) {
            // Not installed: ask for storage permission, or show details / download it
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    !PermissionUtil.hasPermissions(context.getApplicationContext(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // The permission is only needed before Android M's runtime checks apply; below M
                // this branch is never taken.
                String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                // The request goes through the activity under the (possibly wrapped) context. After
                // asking for the permission nothing else happens, so the user has to tap again.
                Activity activity = AppUtils.findActivity(context);
                if (activity != null) {
                    PermissionUtil.checkSelfPermissions(activity, permission);
                }
            } else {
                // The source tag is set before either path, so both the detail screen and the
                // download receive it.
                item.setSourceType(RecommendAppModel.SOURCE.SEARCH_LIKE_APP);
                // The stored preference decides between the detail dialog and a direct download.
                if (PreferencesUtil.getAppShowDetailSwitch(context)) {
                    item.dataType = 2;
                    if (getDialogActivitycls() != null) {
                        Intent intent = new Intent(context, getDialogActivitycls());
                        intent.putExtra("recommend_app", item);
                        context.startActivity(intent);
                    }
                } else {
                    // The download lives inside the Runnable handed to showFlowTips, so it starts
                    // only when that Runnable is invoked.
                    DownloadUtil.showFlowTips(
                            context, new Runnable() {
                                @Override
                                @SuppressLint("MissingPermission")
                                public void run() {
                                    // dataType is set to 2 inside the Runnable, so the item is
                                    // changed only once the download is actually triggered.
                                    item.dataType = 2;
                                    DownloadUtil.download(
                                            context.getApplicationContext(),
                                            item.getDownloadUrl(),
                                            item.getPackageName(), item, null, null);
                                }
                            }, null);
                }
            }
        }
    }

    public interface AllAppCallback {
        Set<String> getAllApp();
    }

}
