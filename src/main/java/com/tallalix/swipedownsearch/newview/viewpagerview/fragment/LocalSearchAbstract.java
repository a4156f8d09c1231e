/*
 * Runs a local search off the UI thread and hands the results to a subclass for display. search
 * sends the keyword to SearchHelper on the shared fixed thread pool and sorts the returned items
 * by their class-type string into file, settings and app lists. It then posts to the UI thread,
 * where the three lists replace the protected fields, hidden apps are filtered out through the
 * presenter's host callback, and setSearchData is called. Each method first offers the call to
 * PatchProxy and returns early when the proxy reports isSupported.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.fragment;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.tallalix.freemelite.common.AsyncHandler;
import com.tallalix.freemelite.common.util.ThreadManager;
import com.tallalix.swipedownsearch.ClassChangeUtil;
import com.tallalix.swipedownsearch.data.LocalApp;
import com.tallalix.swipedownsearch.entities.data.BaseItem;
import com.tallalix.swipedownsearch.entities.data.TN_Suggestion;
import com.tallalix.swipedownsearch.entities.data.item.AppItem;
import com.tallalix.swipedownsearch.entities.data.item.FileItem;
import com.tallalix.swipedownsearch.helper.SearchHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public abstract class LocalSearchAbstract extends Fragment {

    /**
     * Read by the PatchProxy.proxy calls in search and removeHiddenApps; the inner runnables check
     * their own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until the first search posts its results, then replaced by a new list on each run
     * rather than appended to; holds converted file suggestions and FileItem hits in the helper's
     * order.
     */
    protected List<Object> localFileList;
    /**
     * Same lifecycle as localFileList, holding converted settings suggestions.
     */
    protected List<Object> settingsList;
    /**
     * Same lifecycle as localFileList; removeHiddenApps shrinks it in place before setSearchData
     * reads it.
     */
    protected List<Object> localAppList;

    /**
     * removeHiddenApps reaches the host callback through this, so it must return a usable
     * presenter by the time a search with app results posts.
     */
    abstract SearchPresenter getSearchPresenter();

    /**
     * search
     *
     * @param keyword keyword
     * @param helper  helper
     */
    public void search(final String keyword, final SearchHelper helper) {
        if (PatchProxy.proxy(new Object[]{keyword, helper}, this, changeQuickRedirect, false, 8915, new Class[]{String.class, SearchHelper.class}, Void.TYPE).isSupported) {
            return;
        }
        // No earlier run is cancelled, so each run that finishes posts its own lists, and the last
        // one to post sets the fields.
        ThreadManager.getThreadManager().getFixedThreadPool().execute(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8918, new Class[0], Void.TYPE).isSupported) {
                    return;
                }

                // Each run fills its own new lists, so each run starts empty. With an empty
                // keyword all three stay empty and setSearchData still runs.
                final List<Object> files = new ArrayList<>();
                final List<Object> settings = new ArrayList<>();
                final List<Object> apps = new ArrayList<>();

                if (!TextUtils.isEmpty(keyword)) {
                    List<BaseItem> searchList = helper.searchKeyword(getContext(), keyword); // search keyword
                    for (int i = 0; i < searchList.size(); i++) {
                        BaseItem baseItem = searchList.get(i);
                        String classType = baseItem.getClassType();
                        // Dispatches on the type string, not instanceof, and a string other than
                        // the three cases adds nothing. Example: [AppItem a, FileItem f, settings
                        // TN_Suggestion s] gives apps [a'], files [f'], settings [s'], each
                        // converted by ClassChangeUtil.
                        switch (classType) {
                            case "TN_Suggestion":
                                TN_Suggestion suggestion = (TN_Suggestion) baseItem;
                                int suggestionType = suggestion.getType();
                                // Suggestions of any other type are dropped.
                                if (suggestionType == TN_Suggestion.TYPE_SETTINGS) {
                                    settings.add(ClassChangeUtil.classChangeSettings(suggestion));
                                } else if (suggestionType == TN_Suggestion.TYPE_FILE) { // local files
                                    files.add(ClassChangeUtil.classChangeLocalFile(suggestion));
                                }
                                break;
                            case "AppItem":
                                apps.add(ClassChangeUtil.classChangeLocalApp((AppItem) baseItem));
                                break;
                            case "FileItem":
                                files.add(ClassChangeUtil.classChangeLocalFile((FileItem) baseItem, getContext()));
                                break;
                        }
                    }
                }

                // setSearchData drives views, and posting here also swaps the fields on the same
                // thread that reads them.
                AsyncHandler.runOnUiThread(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8919, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }

                        localFileList = files;
                        settingsList = settings;
                        localAppList = apps;
                        // Filtering runs on the UI thread, so it finishes before setSearchData
                        // reads the list.
                        if (!localAppList.isEmpty()) {
                            removeHiddenApps();
                        }
                        setSearchData(keyword);
                    }
                });
            }
        });
    }

    /**
     * setSearchData
     *
     * @param keyword the key word to show
     */
    public abstract void setSearchData(final String keyword);

    /**
     * remove Hidden Apps
     */
    final void removeHiddenApps() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8916, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Walks a copy so that removing from localAppList does not shift the indexes being walked.
        // Example: [A, B, C] with B hidden: at i=1 B is removed, leaving [A, C], while the copy
        // still yields C at i=2.
        List<Object> appBeans = new ArrayList<>();
        appBeans.addAll(localAppList);
        for (int i = 0; i < appBeans.size(); i++) {
            // Each app entry must be a LocalApp, or the cast throws ClassCastException.
            LocalApp app = (LocalApp) appBeans.get(i);
            if (getSearchPresenter().getSearchHostCallBack().isHideApp(app.getPackageName())) {
                localAppList.remove(appBeans.get(i));
            }
        }
    }

    /**
     * get local theme list
     */
    public interface ThemeListGet {

        /**
         * get local theme list
         *
         * @param keyword keyword
         * @return local theme list
         */
        List<Object> getLocalThemeList(final String keyword);
    }

    /**
     * hide app filter
     */
    public interface LocalAppHideFilter {
        /**
         * Takes a package name; removeHiddenApps drops an app when the host callback's isHideApp
         * returns true for its package.
         */
        boolean isHideApp(String pkgName);
    }
}
