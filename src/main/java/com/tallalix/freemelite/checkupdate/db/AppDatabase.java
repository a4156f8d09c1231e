/*
 * Keeps one Room database, the file check_update.db, that holds the single table of
 * SystemApplicationCheckUpdatesBean rows and hands out its CheckUpdateDao. getDatabase builds it
 * lazily with double-checked locking on the class, so every caller shares the same instance.
 */
package com.tallalix.freemelite.checkupdate.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.tallalix.freemelite.checkupdate.db.dao.CheckUpdateDao;
import com.tallalix.freemelite.checkupdate.http.bean.SystemApplicationCheckUpdatesBean;

@Database(entities = {SystemApplicationCheckUpdatesBean.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static final String DB_NAME = "check_update.db";
    // volatile so that a thread which sees a non-null value also sees a fully built database.
    private static volatile AppDatabase instance;

    public abstract CheckUpdateDao checkUpdateDao();

    // The application context is used so the singleton keeps no activity alive. A schema version
    // change without a migration drops and recreates the table instead of failing, so stored rows
    // are lost.
    public static AppDatabase getDatabase(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                // The second null check under the lock stops two threads that both passed the
                // first check from each building a database.
                if (instance == null) {
                    // The callers (download callbacks, the receiver's query) run off the main thread.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DB_NAME)
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }
}
