/*
 * Static fan-out hub for location positioning events: callers register a WeatherSettingListener,
 * and positioningStart, positioningFail and positioningSuccessful call the matching callback on
 * each registered listener in registration order. The shared state is one static list that lives
 * for the whole process. Every method, register and unregister included, first asks the Robust
 * PatchProxy whether a patch handles it and returns without acting if so. A listener stays
 * reachable from the list until unregistered.
 */
package com.tallalix.weather.interfaces;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class WeatherSettingListenerManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Allows duplicates and null: a duplicate is called once per entry, a null entry throws
     * NullPointerException on dispatch, and adding or removing from inside a callback breaks the
     * running for-each loop.
     */
    private static List<WeatherSettingListener> settingListeners = new ArrayList<>();

    public static void positioningSuccessful(String cityId, String cityName) {
        if (PatchProxy.proxy(new Object[]{cityId, cityName}, null, changeQuickRedirect, true, 9324,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        for (WeatherSettingListener settingListener : settingListeners) {
            settingListener.onPositioningSuccessful(cityId, cityName);
        }
    }

    public static void positioningFail() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9325, new Class[0], void.class).isSupported) {
            return;
        }
        for (WeatherSettingListener settingListener : settingListeners) {
            settingListener.onPositioningFail();
        }
    }

    public static void positioningStart() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9326, new Class[0], void.class).isSupported) {
            return;
        }
        for (WeatherSettingListener settingListener : settingListeners) {
            settingListener.onPositioningStart();
        }
    }

    /**
     * 注册天气设置页面监听
     *
     * @param settingListener
     */
    public static void registerListener(WeatherSettingListener settingListener) {
        if (PatchProxy.proxy(new Object[]{settingListener}, null, changeQuickRedirect, true, 9322,
                new Class[]{WeatherSettingListener.class}, void.class).isSupported) {
            return;
        }
        settingListeners.add(settingListener);
    }

    /**
     * 注销天气设置页面监听
     *
     * @param settingListener
     */
    public static void unRegisterListener(WeatherSettingListener settingListener) {
        if (PatchProxy.proxy(new Object[]{settingListener}, null, changeQuickRedirect, true, 9323,
                new Class[]{WeatherSettingListener.class}, void.class).isSupported) {
            return;
        }
        // Removes only the first equal entry; an unknown listener is ignored.
        settingListeners.remove(settingListener);
    }

}
