/*
 * Holds no state, so any instance can take the two calls; initalize must run before code that
 * queries the copied city database.
 */
package com.tallalix.weather.controller;

import android.app.Application;

import com.tallalix.weather.CityProviderPartner;
import com.tallalix.weather.interfaces.WeatherSearchListenerManager;

/**
 * Start and end of the weather module, as ProtoManger calls them: the city database is copied
 * from the assets at start, and the search listener is let go at the end.
 */
public class WeatherApplication {

    public void initalize(Application application) {
        CityProviderPartner.copyCityDatabase(application);
    }

    public void onTerminate(Application application) {
        WeatherSearchListenerManager.unRegisterListener();
    }
}
