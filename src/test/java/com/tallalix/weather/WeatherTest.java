/*
 * Robolectric tests cover the weather module's city database, its code tables and its settings
 * listeners. WeatherApplication.initalize copies CityProvider.db into files/databases, and
 * CityProviderPartner then answers searches by key and lookups between ids and names from it. One
 * test clears the shared cityDatabase field first to show that a search made before the copy
 * returns empty and does not stop later searches from working. The rest check string resources for
 * weather and wind codes and that WeatherSettingListenerManager delivers events only to registered
 * listeners.
 */
package com.tallalix.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tallalix.weather.controller.WeatherApplication;
import com.tallalix.weather.interfaces.WeatherSettingListener;
import com.tallalix.weather.interfaces.WeatherSettingListenerManager;
import com.tallalix.weather.model.CityInfo;
import com.tallalix.weatherwidget.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WeatherTest {

    @Test
    public void startCopiesTheCityDatabaseAndSearchesIt() {
        Application app = RuntimeEnvironment.getApplication();
        // Run directly because the plain test Application does not start the module itself.
        new WeatherApplication().initalize(app);
        assertTrue(new File(app.getFilesDir(), "databases/CityProvider.db").isFile());

        // The partial key matches exactly one city, id 101210101.
        List<CityInfo> found = CityProviderPartner.getCityByMoHu(app, "hangz");
        assertEquals(1, found.size());
        assertEquals("101210101", found.get(0).cityId);
        // No city holds "shenzhou": the key is cut from the end until "shen" finds Shenzhen.
        assertEquals("101280601", CityProviderPartner.getCityByMoHu(app, "shenzhou").get(0).cityId);
        // A key with no match at any length gives an empty list, not null.
        assertTrue(CityProviderPartner.getCityByMoHu(app, "xyz").isEmpty());

        // Lookups go both ways: a Chinese name to its id, and an id to its stored name, lower-case
        // "beijing".
        assertEquals("101020100", CityProviderPartner.queryCityIdByCityName(app, "上海"));
        assertEquals("beijing", CityProviderPartner.queryCityNameByCityId(app, "101010100"));
    }

    @Test
    public void aLookupBeforeTheCopyDoesNotBlockIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Nulled so this test starts with no shared database object, as at a fresh start.
        java.lang.reflect.Field shared = CityProviderPartner.class.getDeclaredField("cityDatabase");
        shared.setAccessible(true);
        shared.set(null, null);
        // The folder is there, as a copy that failed or is still running leaves it.
        new File(app.getFilesDir(), "databases").mkdirs();
        // With only the empty folder present, the search returns empty instead of throwing.
        assertTrue(CityProviderPartner.getCityByMoHu(app, "hangz").isEmpty());
        new WeatherApplication().initalize(app);
        // After the copy, the same search finds the city, so the earlier empty result was not
        // kept.
        assertEquals("101210101", CityProviderPartner.getCityByMoHu(app, "hangz").get(0).cityId);
    }

    @Test
    public void codesGiveTheirStrings() {
        Application app = RuntimeEnvironment.getApplication();
        // Codes map to string resources: 4 reads "Thunder shower", and a code with no entry such
        // as 99 falls back to the unknown resource id.
        assertEquals("Thunder shower", app.getString(WeatherConfig.WeatherCode.getWeatherDescription(4)));
        assertEquals(R.string.tallalix_weather_code_unknown, WeatherConfig.WeatherCode.getWeatherDescription(99));
        // Wind codes 3, 4 and 5 read southeast, south and southwest.
        assertEquals("Southeast", app.getString(WeatherConfig.WindDirectionCode.getWindDirection(3)));
        assertEquals("Southwest", app.getString(WeatherConfig.WindDirectionCode.getWindDirection(5)));
        assertEquals("South", app.getString(WeatherConfig.WindDirectionCode.getWindDirection(4)));
    }

    @Test
    public void settingEventsReachEachListener() {
        List<String> seen = new ArrayList<>();
        WeatherSettingListener listener = new WeatherSettingListener() {
            @Override
            public void onPositioningSuccessful(String cityId, String cityName) {
                seen.add(cityId + " " + cityName);
            }

            @Override
            public void onPositioningFail() {
                seen.add("fail");
            }

            @Override
            public void onPositioningStart() {
                seen.add("start");
            }
        };
        // The listener list is static, so the listener is removed within the test; positioningFail
        // after that must not reach it, as the final list shows.
        WeatherSettingListenerManager.registerListener(listener);
        WeatherSettingListenerManager.positioningStart();
        WeatherSettingListenerManager.positioningSuccessful("101010100", "Beijing");
        WeatherSettingListenerManager.unRegisterListener(listener);
        WeatherSettingListenerManager.positioningFail();
        assertEquals(List.of("start", "101010100 Beijing"), seen);
    }
}
