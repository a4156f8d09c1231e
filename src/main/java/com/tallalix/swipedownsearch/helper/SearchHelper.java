/*
 * Searches the device for a keyword in three sources and returns one mixed list of BaseItem
 * results. Launcher activities whose label matches become AppItems, MediaStore files whose display
 * name matches become FileItems, and settings pages from a fixed table whose localized title
 * matches become TN_Suggestions. One instance, bound to the application context, is created on the
 * first getHelper call and shared after that. loadSearchData fills the app list on its own thread,
 * while searchKeyword re-queries all three sources on whatever thread calls it. Those queries go
 * to the package manager and a content provider.
 */
package com.tallalix.swipedownsearch.helper;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.entities.data.BaseItem;
import com.tallalix.swipedownsearch.entities.data.TN_Suggestion;
import com.tallalix.swipedownsearch.entities.data.item.AppItem;
import com.tallalix.swipedownsearch.entities.data.item.FileItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The phone search of the swipe-down search: launchable apps by label, documents in MediaStore by
 * name and the settings pages by title. loadSearchData() reads the app list ahead of the first
 * search; searchKeyword() runs on a worker thread.
 */
public class SearchHelper {
    private static final String TAG = "SearchHelper";
    /**
     * Volatile so the double-checked locking in getHelper hands other threads a fully built
     * instance.
     */
    private static volatile SearchHelper sHelper;

    /** The settings pages offered: title string and the intent action that opens it. */
    private static final int[] SETTING_TITLES = {R.string.search_setting_wifi, R.string.search_setting_bluetooth,
            R.string.search_setting_display, R.string.search_setting_sound, R.string.search_setting_battery,
            R.string.search_setting_apps, R.string.search_setting_storage, R.string.search_setting_location,
            R.string.search_setting_date, R.string.search_setting_language};
    /**
     * Parallel to SETTING_TITLES: entry i is the action for title i, and searchSettings loops over
     * SETTING_TITLES' length, so both arrays must keep the same order and length when a page is
     * added or removed.
     */
    private static final String[] SETTING_ACTIONS = {Settings.ACTION_WIFI_SETTINGS, Settings.ACTION_BLUETOOTH_SETTINGS,
            Settings.ACTION_DISPLAY_SETTINGS, Settings.ACTION_SOUND_SETTINGS, Intent.ACTION_POWER_USAGE_SUMMARY,
            Settings.ACTION_APPLICATION_SETTINGS, Settings.ACTION_INTERNAL_STORAGE_SETTINGS,
            Settings.ACTION_LOCATION_SOURCE_SETTINGS, Settings.ACTION_DATE_SETTINGS, Settings.ACTION_LOCALE_SETTINGS};

    private final Context context;
    /**
     * Last launcher list read, replaced by every loadApps call from either thread; volatile so a
     * reader sees the newest list.
     */
    private volatile List<ResolveInfo> apps;

    private SearchHelper(Context context) {
        // Keeps the application context rather than the caller's, because the singleton outlives
        // any Activity passed in.
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first caller's context is used; contexts passed in later calls are ignored.
     */
    public static SearchHelper getHelper(Context context) {
        if (sHelper == null) {
            synchronized (SearchHelper.class) {
                if (sHelper == null) {
                    sHelper = new SearchHelper(context);
                }
            }
        }
        return sHelper;
    }

    /** Reads the launchable apps on a worker thread, so the first search need not. */
    public void loadSearchData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadApps();
            }
        }, "SearchHelper-load").start();
    }

    private List<ResolveInfo> loadApps() {
        // Matches every activity shown in the launcher, so an app with several launcher entries
        // yields several ResolveInfos and can appear more than once in the results.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(launcher, 0);
        apps = list;
        return list;
    }

    /** Apps, then files, then settings whose name contains the keyword, ignoring case. */
    public List<BaseItem> searchKeyword(Context caller, String keyword) {
        List<BaseItem> result = new ArrayList<>();
        if (TextUtils.isEmpty(keyword)) {
            return result;
        }
        // Lower-cased once with the default locale and compared against labels lowered the same
        // way, giving a case-insensitive contains test. The file search gets the raw keyword,
        // since SQLite's LIKE already ignores case for ASCII letters.
        String key = keyword.toLowerCase(Locale.getDefault());
        // The order of these three calls is the order of the sections in the returned list.
        searchApps(key, result);
        searchFiles(keyword, result);
        searchSettings(key, result);
        return result;
    }

    private void searchApps(String key, List<BaseItem> result) {
        PackageManager pm = context.getPackageManager();
        // Re-read each time: apps may have been installed or removed since loadSearchData.
        for (ResolveInfo info : loadApps()) {
            String label = String.valueOf(info.loadLabel(pm));
            // Skips this app's own launcher entries so the search never offers itself; e.g. key
            // "cal" matches the label "Calendar" but not "Camera".
            if (label.toLowerCase(Locale.getDefault()).contains(key) && !context.getPackageName().equals(info.activityInfo.packageName)) {
                AppItem item = new AppItem();
                item.setApkName(label);
                item.setPackageName(info.activityInfo.packageName);
                item.setIcon(info.loadIcon(pm));
                result.add(item);
            }
        }
    }

    private void searchFiles(String keyword, List<BaseItem> result) {
        // The "external" volume's Files table covers all media and documents on shared storage.
        Uri uri = MediaStore.Files.getContentUri("external");
        String[] projection = {MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Files.FileColumns._ID};
        // Parameterized LIKE with the keyword wrapped in % on both sides, so "rep" matches "Q1
        // report.pdf".
        String selection = MediaStore.Files.FileColumns.DISPLAY_NAME + " LIKE ?";
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection,
                new String[]{"%" + keyword + "%"}, null)) {
            // A null cursor ends the loop at once; try-with-resources closes the cursor when there
            // is one.
            while (cursor != null && cursor.moveToNext()) {
                FileItem item = new FileItem();
                item.set_data(cursor.getString(0));
                item.setFile_name(cursor.getString(1));
                item.setMime_type(cursor.getString(2));
                // Columns are read by projection position, so the order DATA, DISPLAY_NAME,
                // MIME_TYPE, _ID must stay in step with these reads; the row id is appended to the
                // collection URI to form the item's content URI.
                item.setUri(ContentUris.withAppendedId(uri, cursor.getLong(3)));
                item.setType(FileItem.typeOf(item.getFile_name()));
                result.add(item);
            }
        } catch (Exception e) {
            Log.w(TAG, "file search failed: " + e);
        }
    }

    private void searchSettings(String key, List<BaseItem> result) {
        for (int i = 0; i < SETTING_TITLES.length; i++) {
            // Titles are read from resources at search time, so they match in the current UI
            // language.
            String title = context.getString(SETTING_TITLES[i]);
            if (title.toLowerCase(Locale.getDefault()).contains(key)) {
                TN_Suggestion suggestion = new TN_Suggestion();
                suggestion.setType(TN_Suggestion.TYPE_SETTINGS);
                suggestion.setShowTitle(title);
                suggestion.setIntent(new Intent(SETTING_ACTIONS[i]));
                suggestion.setDrawable(context.getDrawable(R.drawable.search2_setting_icon));
                result.add(suggestion);
            }
        }
    }
}
