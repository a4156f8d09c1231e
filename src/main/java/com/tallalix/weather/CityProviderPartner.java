/*
 * Looks up cities in a read-write SQLite copy of the CityProvider.db asset. copyCityDatabase must
 * succeed first to place that file under the app's files directory, and openDatabase then opens
 * it. The three query methods share one static connection: they open it on first use and retry on
 * later calls while it stays null. Each public method first asks the Robust patch proxy, and if a
 * patch claims the call, its result is returned instead. Failures are logged and turned into empty
 * results rather than thrown.
 */
package com.tallalix.weather;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.tallalix.weather.model.CityInfo;
import com.tallalix.weatherwidget.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CityProviderPartner
{
  /**
   * Shared, lazily opened connection; it is null until openDatabase succeeds, and this class never
   * closes it.
   */
  private static SQLiteDatabase cityDatabase;
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Language tags for which queryCityNameByCityId returns the name column instead of the ph
   * column.
   */
  private static final List<String> supportedLanguages;

  static
  {
    supportedLanguages = new ArrayList();
    supportedLanguages.add("zh-Hans");
    supportedLanguages.add("zh-Hant");
  }

  /**
   * 拷贝db数据
   */
  public static boolean copyCityDatabase(Context context)
  {
    // Patch hook: when the proxy reports the call as supported, its result replaces the method
    // body. The same check opens every public method here.
    PatchProxyResult result = PatchProxy.proxy(new Object[] { context }, null, changeQuickRedirect, true, 9253, new Class[] { Context.class }, Boolean.TYPE);
    if (result.isSupported) {
      return ((Boolean)result.result).booleanValue();
    }
    try
    {
      File dbFile = new File(context.getFilesDir().getAbsolutePath() + "/databases", "CityProvider.db");
      // An existing final file is left as it is, so the asset is copied only while that file is
      // absent.
      if (dbFile.exists()) {
        return true;
      }
      File dbFileDirectory = new File(context.getFilesDir().getAbsolutePath() + "/databases");
      if (!dbFileDirectory.exists()) {
        dbFileDirectory.mkdirs();
      }
      // The copy goes to a temporary name and is renamed only once finished, so a crash partway
      // through leaves no partial CityProvider.db for the check above to accept. Any temp file
      // left over from such a run is removed here.
      dbFile = new File(context.getFilesDir().getAbsolutePath() + "/databases", "CityProviderTemp.db");
      if (dbFile.exists()) {
        dbFile.delete();
      }
      InputStream inputStream = context.getAssets().open("CityProvider.db");
      FileOutputStream fileOutputStream = new FileOutputStream(dbFile);
      byte[] temp = new byte[1024];
      while (true)
      {
        int count = inputStream.read(temp);
        if (count <= 0) {
          break;
        }
        fileOutputStream.write(temp, 0, count);
      }
      fileOutputStream.flush();
      fileOutputStream.close();
      inputStream.close();
      dbFile.renameTo(new File(context.getFilesDir().getAbsolutePath() + "/databases", "CityProvider.db"));
      return true;
    }
    catch (Exception e) {
      Log.e("CityProviderPartner", "=======================copyCityDatabase error:" + e);
    }
    return false;
  }

  /**
   * 根据模糊信息获取城市列表
   *
   * @param context context
   * @param moHuKey 模糊查询信息
   */
  public static synchronized ArrayList<CityInfo> getCityByMoHu(Context context, String moHuKey)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { context, moHuKey }, null, changeQuickRedirect, true, 9257, new Class[] { Context.class, String.class }, ArrayList.class);
    if (result.isSupported) {
      return (ArrayList)result.result;
    }
    ArrayList<CityInfo> citys = new ArrayList();
    // A null or empty key gives an empty list. So does a key holding _ or %, which are LIKE
    // wildcards and would widen the match.
    if (TextUtils.isEmpty(moHuKey)) {
      return citys;
    }
    if ((moHuKey.contains("_")) || (moHuKey.contains("%"))) {
      return citys;
    }
    if (cityDatabase == null) {
      cityDatabase = openDatabase(context);
    }
    if (cityDatabase == null) {
      return citys;
    }
    Cursor cursor = null;
    List<Cursor> cursors = new ArrayList();
    try
    {
      String temp_key = moHuKey;
      // If a key matches no row, its last character is dropped and the search repeats, until some
      // query has rows or the key is empty. Example: "hangzhoux" finds nothing, then "hangzhou"
      // matches and the loop stops. Every cursor opened along the way is kept so that finally can
      // close it.
      while (((cursor == null) || (!cursor.moveToFirst())) && (!TextUtils.isEmpty(temp_key)))
      {
        String likeKey = "%" + temp_key + "%";
        // The key is matched as a substring of the name, the city and their ph and ab forms. Rows
        // without a city_id are excluded, and results come in _ID order.
        String where = " (name like ? or ph like ? or ab like ? or city like ? or city_ph like ? or city_ab like ? ) and city_id is not null ";
        cursor = cityDatabase.query(CityProviderConfig.LOCAL_CITY_TABLE_NAME, null, where, new String[] { likeKey, likeKey, likeKey, likeKey, likeKey, likeKey }, null, null, CityProviderConfig._ID);
        temp_key = temp_key.substring(0, temp_key.length() - 1);
        if (cursor != null) {
          cursors.add(cursor);
        }
      }
      // cursor is null only if no query ran. If every shortened key missed, the last, empty cursor
      // reaches the loop below, which then adds nothing.
      if (cursor == null) {
        return citys;
      }
      // Several rows can share a city_id; only the first in _ID order is kept, giving one entry
      // per city.
      Set<String> hasCityIds = new HashSet();
      cursor.moveToFirst();
      while (!cursor.isAfterLast())
      {
        CityInfo cityInfo = new CityInfo();
        cityInfo.name = cursor.getString(cursor.getColumnIndex(CityProviderConfig.COLUMN_NAME));
        cityInfo.ph = cursor.getString(cursor.getColumnIndex(CityProviderConfig.COLUMN_PH));
        cityInfo.cityId = cursor.getString(cursor.getColumnIndex(CityProviderConfig.COLUMN_CITY_ID));
        cityInfo.cityName = cursor.getString(cursor.getColumnIndex(CityProviderConfig.COLUMN_CITY));
        cityInfo.cityNamePh = cursor.getString(cursor.getColumnIndex(CityProviderConfig.COLUMN_CITY_PH));
        cityInfo.province = cursor.getString(cursor.getColumnIndex(CityProviderConfig.COLUMN_PROVINCE));
        cityInfo.provincePh = cursor.getString(cursor.getColumnIndex(CityProviderConfig.COLUMN_PROVINCE_PH));
        cityInfo.country = cursor.getString(cursor.getColumnIndex(CityProviderConfig.COLUMN_COUNTRY));
        cityInfo.countryPh = cursor.getString(cursor.getColumnIndex(CityProviderConfig.COLUMN_COUNTRY_PH));
        if (!hasCityIds.contains(cityInfo.cityId)) {
          citys.add(cityInfo);
        }
        hasCityIds.add(cityInfo.cityId);
        cursor.moveToNext();
      }
      return citys;
    }
    catch (Exception e) {
      Log.e("CityProviderPartner", "================================getCityByMoHu error:" + e);
    } finally {
        // The cursor being read is among these, so it is closed only after the list has been
        // built.
        for (Cursor curs : cursors) {
            curs.close();
        }
    }
    return citys;
  }

  /**
   * open db
   */
  public static SQLiteDatabase openDatabase(Context context)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { context }, null, changeQuickRedirect, true, 9254, new Class[] { Context.class }, SQLiteDatabase.class);
    if (result.isSupported) {
      return (SQLiteDatabase)result.result;
    }
    try
    {
      File databaseFile = new File(context.getFilesDir().getAbsolutePath() + "/databases", "CityProvider.db");
      // The database is not created if the copy has not run; opening then throws and null is
      // returned, so a later call tries again.
      return SQLiteDatabase.openDatabase(databaseFile.getAbsolutePath(), null, SQLiteDatabase.OPEN_READWRITE);
    }
    catch (Exception e) {
      Log.e("CityProviderPartner", "==========================openDatabase error:" + e);
    }
    return null;
  }

  /**
   * 根据城市名获取城市id
   *
   * @param context  context
   * @param cityName 城市名
   */
  public static String queryCityIdByCityName(Context context, String cityName)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { context, cityName }, null, changeQuickRedirect, true, 9256, new Class[] { Context.class, String.class }, String.class);
    if (result.isSupported) {
      return (String)result.result;
    }
    // The result is "" both when the database cannot be opened and when no name matches.
    String aimCityId = "";
    if (cityDatabase == null) {
      cityDatabase = openDatabase(context);
    }
    if (cityDatabase == null) {
      return "";
    }
    Cursor cursor = null;
    List<Cursor> cursors = new ArrayList();
    try
    {
      String temp_key = cityName;
      // Exact match on name, dropping one trailing character after each miss; for "hangzhoux", the
      // query for "hangzhou" comes next. A null or empty name skips the loop and yields "".
      while (((cursor == null) || (!cursor.moveToFirst())) && (!TextUtils.isEmpty(temp_key)))
      {
        cursor = cityDatabase.query(CityProviderConfig.LOCAL_CITY_TABLE_NAME, new String[] { CityProviderConfig.COLUMN_CITY_ID }, "name=?", new String[] { temp_key }, null, null, null);
        temp_key = temp_key.substring(0, temp_key.length() - 1);
        if (cursor != null) {
          cursors.add(cursor);
        }
      }
      // Only the first matching row's city_id is returned when several rows share the name.
      if ((cursor != null) && (cursor.moveToFirst())) {
        aimCityId = cursor.getString(cursor.getColumnIndex(CityProviderConfig.COLUMN_CITY_ID));
      }
      return aimCityId;
    }
    catch (Exception e) {
      Log.e("CityProviderPartner", "=======================queryCityIdByCityName error:" + e);
      return aimCityId;
    } finally {
        for (Cursor curs : cursors) {
            curs.close();
        }
    }
  }

  /**
   * 根据城市id查询城市名
   *
   * @param context context
   * @param cityId  城市id
   * @return 城市名
   */
  public static String queryCityNameByCityId(Context context, String cityId)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { context, cityId }, null, changeQuickRedirect, true, 9255, new Class[] { Context.class, String.class }, String.class);
    if (result.isSupported) {
      return (String)result.result;
    }
    String aimCityName = "";
    if (cityDatabase == null) {
      cityDatabase = openDatabase(context);
    }
    if (cityDatabase == null) {
      return "";
    }
    Cursor cursor = null;
    try
    {
      // The app's language string picks the column: zh-Hans or zh-Hant returns the name column,
      // and any other value returns the ph column.
      String language = context.getString(R.string.tallalix_weather_language);
      if (supportedLanguages.contains(language))
      {
        cursor = cityDatabase.query(CityProviderConfig.LOCAL_CITY_TABLE_NAME, new String[] { CityProviderConfig.COLUMN_NAME }, "city_id=?", new String[] { cityId }, null, null, null);
        if ((cursor != null) && (cursor.moveToFirst()))
        {
          aimCityName = cursor.getString(cursor.getColumnIndex(CityProviderConfig.COLUMN_NAME));
          cursor.close();
        }
      }
      else
      {
        cursor = cityDatabase.query(CityProviderConfig.LOCAL_CITY_TABLE_NAME, new String[] { CityProviderConfig.COLUMN_PH }, "city_id=?", new String[] { cityId }, null, null, null);
        if ((cursor != null) && (cursor.moveToFirst()))
        {
          aimCityName = cursor.getString(cursor.getColumnIndex(CityProviderConfig.COLUMN_PH));
          return aimCityName;
        }
        return aimCityName;
      }
    }
    catch (Exception e) {
      Log.e("CityProviderPartner", "=========================queryCityNameByCityId error:" + e);
      return aimCityName;
    }
    finally {
      // Closes the cursor on every path, including the returns inside the try.
      if (cursor != null) {
        cursor.close();
      }
    }
    return aimCityName;
  }
}
