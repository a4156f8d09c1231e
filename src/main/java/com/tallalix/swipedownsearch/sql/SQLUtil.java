/*
 * Static helpers for the search history table and for a local website database. Every history call
 * opens a new helper, makes sure the table exists, runs its statement, and closes the database in
 * finally. Errors are caught and ignored, so readers get an empty or partial list instead of an
 * exception. searchWebsites opens the file named by LocalWebsitesHelper.OUTFILE directly rather
 * than through the helper.
 */
package com.tallalix.swipedownsearch.sql;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tallalix.swipedownsearch.data.Website;
import com.tallalix.swipedownsearch.helper.LocalWebsitesHelper;

import java.util.ArrayList;
import java.util.List;

public class SQLUtil {

    public static void insertHistory(Context context, String keyword) {
        SQLiteHelper helper = initSql(context);
        SQLiteDatabase sdb = null;
        // Deleting before inserting moves a repeated keyword to the newest id. With "a"(1) and
        // "b"(2), inserting "a" leaves "b"(2) and "a"(3), so getHistory returns a, b.
        String deleteSql="delete from historytable where keyword = ?";
        String insertSql = "insert into historytable " +
                "(keyword) values " +
                "(?)";
        try {
            sdb = helper.getWritableDatabase();
            // The create statement uses IF NOT EXISTS, so calling onCreate on every open ensures
            // the table exists and is harmless on repeat.
            helper.onCreate(sdb);
            // String.valueOf turns a null keyword into the text "null", which is what gets matched
            // and stored.
            sdb.execSQL(deleteSql, new Object[]{String.valueOf(keyword)});
            sdb.execSQL(insertSql, new Object[]{String.valueOf(keyword)});
        } catch (Exception e) {
        } finally {
            if(sdb!=null)
            sdb.close();
        }

    }
    public static void deleteHistory(Context context, String keyword) {
        SQLiteHelper helper = initSql(context);
        SQLiteDatabase sdb = null;
        String sql="delete from historytable where keyword = ?";
        try {
            sdb = helper.getWritableDatabase();
            helper.onCreate(sdb);
            sdb.execSQL(sql, new Object[]{String.valueOf(keyword)});
        } catch (Exception e) {
        } finally {
            if(sdb!=null)
                sdb.close();
        }

    }
    public static void clearHistory(Context context) {
        SQLiteHelper helper = initSql(context);
        SQLiteDatabase sdb = null;
        // Autoincrement ids start at 1, so this condition matches every row.
        String sql="delete from historytable where id >=0";
        try {
            sdb = helper.getWritableDatabase();
            helper.onCreate(sdb);
            sdb.execSQL(sql);
        } catch (Exception e) {
        } finally {
            if(sdb!=null)
                sdb.close();
        }

    }

    public static List<Object> getHistory(Context context) {
        SQLiteHelper helper = initSql(context);
        SQLiteDatabase sdb = null;
        Cursor cursor =null;
        // Results come newest first, because a higher id means a later insert.
        String sql = "select * from historytable order by id desc";
        List<Object> list = new ArrayList<Object>();
        try {
            sdb = helper.getWritableDatabase();
            helper.onCreate(sdb);
            cursor = sdb.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                String keyword = cursor.getString(cursor.getColumnIndex("keyword"));
                list.add(keyword);
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (sdb != null) {
                sdb.close();
            }
        }
        return list;
    }

    public static SQLiteHelper initSql(Context context) {
        // Every call builds a new helper for the "swipedownsearch" database at version 1.
        return new SQLiteHelper(context, "swipedownsearch", null, 1);
    }

    public static List<Object> searchWebsites(Context context, String keyword) {
        LocalWebsitesHelper.init(context);

        SQLiteDatabase sdb = null;
        Cursor cursor =null;
        String sql = "select * from websites where title like ? or url like ?";
        // The keyword is wrapped for a substring match on the title or the URL. Any % or _ typed
        // by the user act as LIKE wildcards.
        String pattern = "%" + keyword + "%";
        List<Object> list = new ArrayList<Object>();
        try {

            sdb = SQLiteDatabase.openDatabase(LocalWebsitesHelper.OUTFILE, null, SQLiteDatabase.OPEN_READWRITE);
            cursor = sdb.rawQuery(sql, new String[]{pattern, pattern});
            while (cursor.moveToNext()) {
                Website website = new Website();
                String title = cursor.getString(cursor.getColumnIndex("title"));
                String url = cursor.getString(cursor.getColumnIndex("url"));
                website.setTitle(title);
                website.setUrl(url);
                list.add(website);
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (sdb != null) {
                sdb.close();
            }
        }
        return list;
    }

}
