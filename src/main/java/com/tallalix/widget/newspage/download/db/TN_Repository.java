package com.tallalix.widget.newspage.download.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The news page's download records (apps offered in news cards), in the database
 * "tn_download.db": url, file path and state of each download.
 */
public class TN_Repository extends SQLiteOpenHelper {
    public static final String DB_NAME = "tn_download.db";
    public static final String TABLE = "tn_download";
    private static volatile TN_Repository instance;

    private TN_Repository(Context context) {
        super(context, DB_NAME, null, 1);
    }

    public static TN_Repository getInstance(Context context) {
        if (instance == null) {
            synchronized (TN_Repository.class) {
                if (instance == null) {
                    instance = new TN_Repository(context.getApplicationContext());
                    instance.getWritableDatabase();
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (url TEXT PRIMARY KEY, path TEXT, pkg TEXT, state INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void saveDownload(String url, String path, String pkg, int state) {
        ContentValues values = new ContentValues();
        values.put("url", url);
        values.put("path", path);
        values.put("pkg", pkg);
        values.put("state", state);
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The state of the download of url, -1 when there is none. */
    public int getState(String url) {
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"state"}, "url=?", new String[]{url}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        }
    }
}
