/*
 * Shared string constants: two language codes, a save-file name, key strings for page selection,
 * one-city weather info, widget icon and temperature updates, clearing widget info and the
 * location city name and id, and the literal "NONE" under two default names.
 */
package com.tallalix.weather.model;

public class Constant {
    public static final String LANGUAGE_EN = "en";
    public static final String LANGUAGE_ZH = "zh-Hans";

    public static final String sSaveFile = "freemeweather";
    /**
     * Several keys contain spaces, so any reader of the same entry must use these constants rather
     * than retyped text.
     */
    public static final String sPageSelect = "page select";

    public static final String sOneCityWeatherKey = "one city weather info";

    //温度的单位
    public static final String sTemUnit = "c";

    //用来判断widget的天气icon如何更新
    public static final String sWeatherIconUpdateKey = "update_widget_weather_icon";
    //用来判断widget的天气气温如何更新
    public static final String sWeatherTemUpdateKey = "update_widget_weather_tem";

    public static final String sSetWeatherWidgetInfoToNone = "set_weather_widget_info_to_none";

    public static final String sLocationCityNameKey = "location city name";
    public static final String sLocationCityIdKey = "location city id";

    public static final String sLocationCityNameDef = "NONE";
    public static final String sLocationCityIdDef = "NONE";
}
