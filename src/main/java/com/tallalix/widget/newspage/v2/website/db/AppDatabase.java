/*
 * A Room database singleton; callers reach the website table only through websiteDao. Room opens
 * the file lazily on the first query and by default forbids queries on the main thread, so DAO
 * calls must run off it.
 */
package com.tallalix.widget.newspage.v2.website.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.tallalix.widget.newspage.entities.data.item.HotWebsiteItem;
import com.tallalix.widget.newspage.helper.LocalWebsitesHelper;
import com.tallalix.widget.newspage.v2.website.db.dao.HotWebsiteDao;

/**
 * The hot-websites database ("websites.db", the file LocalWebsitesHelper copies from the raw
 * resource), table "website".
 */
@Database(entities = {HotWebsiteItem.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static volatile AppDatabase instance;

    public abstract HotWebsiteDao websiteDao();

    public static AppDatabase getDatabase(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The file name comes from LocalWebsitesHelper, so Room opens the same file
                    // that helper prepares. Using the application context keeps the instance from
                    // holding an Activity.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class,
                            LocalWebsitesHelper.DATABASE_NAME).build();
                }
            }
        }
        return instance;
    }
}
