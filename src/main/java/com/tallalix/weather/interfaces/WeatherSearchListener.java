/*
 * Four view-setup callbacks for a city search: a list of results, failure, time error, and no
 * network.
 */
package com.tallalix.weather.interfaces;

import com.tallalix.weather.model.CityInfo;

import java.util.List;

public interface WeatherSearchListener {
    public void setUpViewWhenSuccessful(List<CityInfo> cityInfos);
    public void setUpViewWhenFail();
    public void setUpViewWhenTimeError();
    public void setUpViewWhenNoNet();
}
