/*
 * Static fan-out hub for weather detail refresh events: callers register a WeatherDetailListener,
 * and each refresh method calls the matching callback on every registered listener in registration
 * order. All state is one static list shared by the whole process, so every registrant hears every
 * event. Each method first asks the Robust PatchProxy whether a patch handles the call and returns
 * without acting if so. A registered listener stays reachable from the list until it is
 * unregistered, so registration must be paired with removal.
 */
package com.tallalix.weather.interfaces;

import com.tallalix.weather.model.WeatherInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class WeatherDetailListenerManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * ArrayList accepts duplicates and null and is not synchronized; registering or unregistering
     * from inside a callback while a dispatch loop runs makes the for-each iterator throw
     * ConcurrentModificationException.
     */
    private static List<WeatherDetailListener> detailListeners = new ArrayList<>();

    public static void refreshFail(boolean isFail){
        // The boolean is boxed as a Byte, 1 for true and 0 for false, in the argument array handed
        // to the patch proxy; the other boolean dispatchers do the same.
        if(PatchProxy.proxy(new Object[]{new Byte(isFail ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9314,
                new Class[]{boolean.class}, void.class).isSupported){
            return;
        }
        for(WeatherDetailListener detailListener : detailListeners){
            detailListener.onRefreshFail(isFail);
        }
    }

    public static void refreshStart(){
        if(PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9317, new Class[0], void.class).isSupported){
            return;
        }
        for(WeatherDetailListener detailListener : detailListeners){
            detailListener.onRefreshStart();
        }
    }

    public static void refreshSuccessful(WeatherInfo info,boolean isSaveDb){
        if(PatchProxy.proxy(new Object[]{info, new Byte(isSaveDb ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                9315, new Class[]{WeatherInfo.class, boolean.class}, void.class).isSupported){
            return;
        }
        for(WeatherDetailListener detailListener : detailListeners){
            detailListener.onRefreshSuccessful(info,isSaveDb);
        }
    }

    public static void refreshing(boolean isRefrehing){
        if(PatchProxy.proxy(new Object[]{new Byte(isRefrehing ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9316,
                new Class[]{boolean.class}, void.class).isSupported){
            return;
        }
        for(WeatherDetailListener detailListener : detailListeners){
            detailListener.onRefreshing(isRefrehing);
        }
    }

    /**
     * 注册天气详情页监听
     * @param detailListener
     */
    public static void registerListener(WeatherDetailListener detailListener){
        if(PatchProxy.proxy(new Object[]{detailListener}, null, changeQuickRedirect, true, 9312,
                new Class[]{WeatherDetailListener.class}, void.class).isSupported){
            return;
        }
        // No duplicate check: a listener added twice receives every event twice, and a null entry
        // would throw NullPointerException on the next dispatch.
        detailListeners.add(detailListener);
    }

    /**
     * 注销天气详情页监听
     * @param detailListener
     */
    public static void unRegisterListener(WeatherDetailListener detailListener){
        if(PatchProxy.proxy(new Object[]{detailListener}, null, changeQuickRedirect, true, 9313,
                new Class[]{WeatherDetailListener.class}, void.class).isSupported){
            return;
        }
        // Removes only the first equal entry, so a twice-registered listener needs two calls; a
        // listener that was never added is ignored.
        detailListeners.remove(detailListener);
    }
}
