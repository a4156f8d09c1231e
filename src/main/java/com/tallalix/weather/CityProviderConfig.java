/*
 * Names the table and columns of the bundled city database that CityProviderPartner queries;
 * implementing BaseColumns adds _ID, which is used there as the sort order. The ph and ab columns
 * are matched by the fuzzy search alongside the plain names, and ph also serves as the display
 * name for languages other than the two Chinese ones.
 */
package com.tallalix.weather;

import android.provider.BaseColumns;

public class CityProviderConfig
  implements BaseColumns
{
  public static final String COLUMN_AB = "ab";
  public static final String COLUMN_CITY = "city";
  public static final String COLUMN_CITY_AB = "city_ab";
  public static final String COLUMN_CITY_ID = "city_id";
  public static final String COLUMN_CITY_PH = "city_ph";
  public static final String COLUMN_CITY_TW = "city_tw";
  public static final String COLUMN_COUNTRY = "country";
  public static final String COLUMN_COUNTRY_PH = "country_ph";
  public static final String COLUMN_EXTEND1 = "extend1";
  public static final String COLUMN_EXTEND2 = "extend2";
  public static final String COLUMN_EXTEND3 = "extend3";
  public static final String COLUMN_NAME = "name";
  public static final String COLUMN_PH = "ph";
  public static final String COLUMN_PROVINCE = "province";
  public static final String COLUMN_PROVINCE_PH = "province_ph";
  public static final String LOCAL_CITY_TABLE_NAME = "CITY";
}
