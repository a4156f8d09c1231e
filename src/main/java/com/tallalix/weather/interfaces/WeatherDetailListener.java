/*
 * Callbacks for a weather detail refresh: start, in-progress flag, failure flag, and a successful
 * result.
 */
package com.tallalix.weather.interfaces;

import com.tallalix.weather.model.WeatherInfo;

public interface WeatherDetailListener {
    void onRefreshFail(boolean isFail);

    void onRefreshSuccessful(WeatherInfo info, boolean isSaveDb);

    void onRefreshing(boolean isRefreshing);

    void onRefreshStart();
}
