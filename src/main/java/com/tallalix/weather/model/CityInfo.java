/*
 * Mutable city record of public String fields only: ids, names, pinyin forms, country and
 * province, all null until assigned.
 */
package com.tallalix.weather.model;

public class CityInfo {
    public String cityId;
    public String cityName;
    public String cityNamePh;
    public String country;
    public String countryPh;
    public String ph;           //拼音
    public String province;
    public String provincePh;
    public String name;
}
