/*
 * Keeps one app-wide SQLiteOpenHelper for tn_download.db at version 1. It is created lazily with
 * double-checked locking on the volatile instance. The first getInstance call also opens the
 * writable database, so the file is created, and onCreate runs, during that call on the caller's
 * thread.
 */
package com.tallalix.widget.newspage.download.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The news page's download database "tn_download.db", opened when the news page starts.
 */
public class TN_Repository extends SQLiteOpenHelper {
    public static final String DB_NAME = "tn_download.db";
    private static volatile TN_Repository instance;

    private TN_Repository(Context context) {
        super(context, DB_NAME, null, 1);
    }

    public static TN_Repository getInstance(Context context) {
        if (instance == null) {
            synchronized (TN_Repository.class) {
                if (instance == null) {
                    // Uses the application context, so the helper does not keep the Activity or
                    // Service that asked first.
                    instance = new TN_Repository(context.getApplicationContext());
                    instance.getWritableDatabase();
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
