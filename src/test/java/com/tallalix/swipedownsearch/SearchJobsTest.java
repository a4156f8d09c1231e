package com.tallalix.swipedownsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;

import com.tallalix.swipedownsearch.entities.data.BaseItem;
import com.tallalix.swipedownsearch.entities.data.TN_Suggestion;
import com.tallalix.swipedownsearch.entities.data.item.AppItem;
import com.tallalix.swipedownsearch.entities.data.item.FileItem;
import com.tallalix.swipedownsearch.helper.SearchHelper;
import com.tallalix.swipedownsearch.utils.Autocomplete;
import com.tallalix.thridprovider.RecommendBackendTest;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchJobsTest {
    static final String SERVER = RecommendBackendTest.SERVER;

    /** MediaStore as the run fills it: one document. */
    public static class MediaProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if ("%music%".equalsIgnoreCase(args[0])) {
                cursor.addRow(new Object[]{"/sdcard/Documents/music notes.pdf", "music notes.pdf", "application/pdf"});
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void localSearchFindsAppsFilesAndSettings() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName player = new ComponentName("com.example.player", "com.example.player.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(player).nonLocalizedLabel = "Music Player";
        IntentFilter filter = new IntentFilter("android.intent.action.MAIN");
        filter.addCategory("android.intent.category.LAUNCHER");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(player, filter);
        ShadowContentResolver.registerProviderInternal("media", new MediaProvider());

        List<BaseItem> found = SearchHelper.getHelper(app).searchKeyword(app, "MUSIC");
        assertEquals("Music Player", ((AppItem) found.get(0)).getApkName());
        assertEquals(FileItem.FileType.PDF, ((FileItem) found.get(1)).getType());
        assertEquals(2, found.size());

        TN_Suggestion wifi = (TN_Suggestion) SearchHelper.getHelper(app).searchKeyword(app, "wi-f").get(0);
        assertEquals(1, wifi.getType());
        assertTrue(SearchHelper.getHelper(app).searchKeyword(app, "no such thing").isEmpty());
    }

    @Test
    public void suggestionsFollowTheTypedWord() throws Exception {
        final List<String>[] words = new List[1];
        final CountDownLatch latch = new CountDownLatch(1);
        new Autocomplete(new Autocomplete.Callback() {
            @Override
            public void callBackResponse(List<String> list, String key) {
                words[0] = list;
                latch.countDown();
            }
        }).startSearchKeyword("weather");
        for (int i = 0; i < 100 && latch.getCount() > 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, words[0].size());
        assertTrue(words[0].contains("weather radar"));
    }
}
