/*
 * Serves one SQLite table through content URIs, where .../gesture is the whole table and
 * .../gesture/# is one row. Every operation passes its selection through where, which rejects
 * unknown URIs and adds the row-id condition. query registers its URI for change notices, and
 * insert, delete and update send them. onCreate only builds the DbHelper; the database itself is
 * opened on first use.
 */
package com.tallalix.freemelite.common.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The home screen's app-usage data (database launcher_app_usages.db). Its table "gesture" maps a
 * gesture event to the intent (as a URI) that the gesture opens.
 */
public class AppUsagesProvider extends ContentProvider {
    public static final String AUTHORITY = "com.tallalix.launcher.appusages";
    private static final String DB_NAME = "launcher_app_usages.db";
    /**
     * The codes the matcher returns; any other URI matches NO_MATCH.
     */
    private static final int GESTURE = 1;
    private static final int GESTURE_ID = 2;

    public static final class Gesture {
        public static final String TABLE = "gesture";
        /**
         * Also the base for the row URI that insert returns.
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE);
        public static final String ID = "_id";
        public static final String EVENT = "event";
        /**
         * Stores an intent written as a URI string, while event is an INTEGER column.
         */
        public static final String ACTION_INTENT = "actionIntent";

        private Gesture() {
        }
    }

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(AUTHORITY, Gesture.TABLE, GESTURE);
        // "#" matches only a numeric path segment, so .../gesture/abc is an unknown URI.
        MATCHER.addURI(AUTHORITY, Gesture.TABLE + "/#", GESTURE_ID);
    }

    private static final class DbHelper extends SQLiteOpenHelper {
        DbHelper(Context context) {
            // Schema version 1; raising it makes SQLiteOpenHelper call onUpgrade on existing
            // files.
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // AUTOINCREMENT never reuses the id of a deleted row.
            db.execSQL("CREATE TABLE " + Gesture.TABLE + " (" + Gesture.ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + Gesture.EVENT + " INTEGER, " + Gesture.ACTION_INTENT + " TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    private DbHelper helper;

    @Override
    public boolean onCreate() {
        // Returning true marks the provider as loaded; the database file is opened on the first
        // getReadableDatabase or getWritableDatabase call.
        helper = new DbHelper(getContext());
        return true;
    }

    /** The selection of the uri: the caller's, narrowed to the row id for .../gesture/#. */
    private static String where(Uri uri, String selection) {
        int match = MATCHER.match(uri);
        if (match == GESTURE) {
            return selection;
        }
        if (match == GESTURE_ID) {
            // For example, .../gesture/5 with the selection "event = ?" gives "(event = ?) AND _id
            // = 5". The parentheses keep an OR in the caller's selection from escaping the id
            // check, and parseId yields a long, so the id text is always a number.
            String byId = Gesture.ID + " = " + ContentUris.parseId(uri);
            return selection == null ? byId : "(" + selection + ") AND " + byId;
        }
        // Any other URI throws, so every operation fails on an unknown URI before it touches the
        // database.
        throw new IllegalArgumentException("Unknown uri " + uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor c = helper.getReadableDatabase().query(Gesture.TABLE, projection, where(uri, selection), selectionArgs, null, null, sortOrder);
        // Lets the cursor's observers hear the notifyChange calls below for this URI.
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public String getType(Uri uri) {
        // Only .../gesture/# counts as a single item; every other URI, even an unknown one, gets
        // the dir type instead of an exception.
        return MATCHER.match(uri) == GESTURE_ID ? "vnd.android.cursor.item/gesture" : "vnd.android.cursor.dir/gesture";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        where(uri, null);
        // The where call above is there only for its check, so an unknown URI throws before
        // anything is written. On .../gesture/# the id in the URI is ignored, and a failed insert
        // returns -1, which gives null.
        long id = helper.getWritableDatabase().insert(Gesture.TABLE, null, values);
        // Observers are notified even when the insert failed.
        getContext().getContentResolver().notifyChange(uri, null);
        // The returned URI is built from CONTENT_URI, not from the URI that was passed in.
        return id < 0 ? null : ContentUris.withAppendedId(Gesture.CONTENT_URI, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // A null selection on .../gesture removes every row. The return value is the number of
        // rows removed.
        int n = helper.getWritableDatabase().delete(Gesture.TABLE, where(uri, selection), selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return n;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Follows the same URI rules as delete and returns the number of rows changed.
        int n = helper.getWritableDatabase().update(Gesture.TABLE, values, where(uri, selection), selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return n;
    }
}
