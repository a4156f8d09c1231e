/*
 * Positioning callbacks for start, failure, and success with city id and name.
 */
package com.tallalix.weather.interfaces;

public interface WeatherSettingListener {
    public void onPositioningSuccessful(String cityId,String cityName);

    public void onPositioningFail();

    void onPositioningStart();
}
