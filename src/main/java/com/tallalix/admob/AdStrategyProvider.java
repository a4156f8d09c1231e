/*
 * A ContentProvider over one SQLite table. Queries ignore the URI for choosing rows and only
 * register it for change notices. Every write notifies observers of the URI it was called with.
 * AdStragety.save relies on insert replacing the row with the same _id.
 */
package com.tallalix.admob;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.tallalix.admob.AdstrategySetting.Strategy;

/**
 * Keeps the ad strategies (AdstrategySetting.Strategy) in a SQLite table, one row per ad position
 * keyed by _id. An insert of an existing _id replaces the row.
 */
public class AdStrategyProvider extends ContentProvider {
    private static final String DB_NAME = "ad_strategy.db";
    private static final int DB_VERSION = 1;

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        // Only builds the helper; the database file is opened and the table created at the first
        // getReadableDatabase or getWritableDatabase call.
        helper = new SQLiteOpenHelper(getContext(), DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // The column names come from AdstrategySetting.Strategy. An INTEGER PRIMARY KEY
                // _id is the rowid, so an inserted _id comes back as the row id.
                db.execSQL("CREATE TABLE " + Strategy.TABLE + " ("
                        + Strategy._ID + " INTEGER PRIMARY KEY,"
                        + Strategy.AD_ENABLE + " INTEGER NOT NULL DEFAULT 0,"
                        + Strategy.UPDATE_TIME + " INTEGER NOT NULL DEFAULT 0,"
                        + Strategy.LIMIT_COUNT + " INTEGER NOT NULL DEFAULT 0,"
                        + Strategy.AD_INTERVAL + " INTEGER NOT NULL DEFAULT 0,"
                        + Strategy.VALID_HOURS + " TEXT,"
                        + Strategy.LAST_SHOW_TIME + " INTEGER NOT NULL DEFAULT 0,"
                        + Strategy.SHOW_COUNT_OF_TODAY + " INTEGER NOT NULL DEFAULT 0)");
            }

            // Never called while DB_VERSION stays 1.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The table is fixed; only selection and selectionArgs choose the rows.
        Cursor c = helper.getReadableDatabase().query(Strategy.TABLE, projection, selection, selectionArgs, null, null, sortOrder);
        Context context = getContext();
        // Lets observers of the cursor learn of changes that insert, update or delete notify on
        // the same URI.
        c.setNotificationUri(context.getContentResolver(), uri);
        return c;
    }

    @Override
    public String getType(Uri uri) {
        // Returns one MIME type for every URI.
        return "vnd.android.cursor.dir/vnd.tallalix.adstrategy";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // CONFLICT_REPLACE deletes the row with the same _id and inserts the new one, so columns
        // missing from values take their defaults, not the old values.
        long id = helper.getWritableDatabase().insertWithOnConflict(Strategy.TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        // insertWithOnConflict returns -1 on failure; then the method returns null and sends no
        // notice.
        if (id < 0) {
            return null;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        // The returned URI ends in the row id, which equals the _id that was given.
        return Uri.withAppendedPath(Strategy.CONTENT_URI, String.valueOf(id));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // A null selection deletes every row; observers are notified even when nothing was
        // deleted.
        int count = helper.getWritableDatabase().delete(Strategy.TABLE, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Observers are notified even when no row matched.
        int count = helper.getWritableDatabase().update(Strategy.TABLE, values, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
