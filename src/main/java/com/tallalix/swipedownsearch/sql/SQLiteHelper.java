/*
 * An SQLiteOpenHelper for the history database. Its onCreate runs the create statement, and
 * SQLUtil also calls onCreate itself after every open. Version upgrades leave the schema
 * unchanged.
 */
package com.tallalix.swipedownsearch.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import androidx.annotation.Nullable;

public class SQLiteHelper extends SQLiteOpenHelper {


    /**
     * Each row holds an autoincrement id, which gives the insertion order that getHistory sorts
     * by, and the keyword text.
     */
    public final static String sql = "create table IF NOT EXISTS historytable (id integer primary key autoincrement, keyword text(1000))";

    public SQLiteHelper(@Nullable Context context, @Nullable String name, @Nullable SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("SQLiteHelper", "onCreate: ");
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {


    }
}
