/*
 * Gives the process one lazily built Room database for theme rows, reached through getInstance and
 * then themeDao.
 */
package com.tallalix.freemelite.themeclub.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.tallalix.freemelite.themeclub.db.dao.ThemeDao;
import com.tallalix.freemelite.themeclub.db.entity.ThemeEntity;

/**
 * The theme club's Room database, file themeclubv2.db, holding the table theme. One instance per
 * process.
 */
@Database(entities = {ThemeEntity.class}, version = 1, exportSchema = false)
public abstract class ThemeClubDatabase extends RoomDatabase {
    public static final String DB_NAME = "themeclubv2.db";

    private static volatile ThemeClubDatabase sInstance;

    public abstract ThemeDao themeDao();

    public static ThemeClubDatabase getInstance(Context context) {
        // Double-checked locking. The volatile field lets later calls skip the lock, and the
        // second check stops two threads that both saw null from building the database twice.
        if (sInstance == null) {
            synchronized (ThemeClubDatabase.class) {
                if (sInstance == null) {
                    // Using the application context keeps the singleton from holding on to
                    // whichever Activity or Service asked first.
                    sInstance = Room.databaseBuilder(context.getApplicationContext(), ThemeClubDatabase.class, DB_NAME).build();
                }
            }
        }
        return sInstance;
    }
}
