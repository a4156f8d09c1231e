/*
 * Routes city-search outcomes to at most one WeatherSearchListener kept in a static field. Each
 * dispatch method passes the PatchProxy check first, then calls the listener only if one is set,
 * so outcomes reported while nothing is registered are dropped. Registration and removal set the
 * field directly, without the proxy check.
 */
package com.tallalix.weather.interfaces;

import com.tallalix.weather.model.CityInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class WeatherSearchListenerManager {
    private static WeatherSearchListener searchListener;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void registerListener(WeatherSearchListener listener){
        // Replaces any earlier listener, so only the latest registrant receives events; the
        // earlier one is not told.
        searchListener = listener;
    }

    public static void unRegisterListener(){
        // Clears whatever listener is set, even one registered by another caller, so unregistering
        // late can silence a newer registrant.
        searchListener = null;
    }

    public static void setUpViewWhenSuccessful(List<CityInfo> cityInfos){
        if(PatchProxy.proxy(new Object[]{cityInfos}, null, changeQuickRedirect, true, 9318, new Class[]{List.class},
                void.class).isSupported){
            return;
        }
        if(searchListener!=null){
            searchListener.setUpViewWhenSuccessful(cityInfos);
        }
    }

    public static void setUpViewWhenFail(){
        if(PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9319, new Class[0], void.class).isSupported){
            return;
        }
        if(searchListener!=null){
            searchListener.setUpViewWhenFail();
        }
    }

    public static void setUpViewWhenTimeError(){
        if(PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9321, new Class[0], void.class).isSupported){
            return;
        }
        if(searchListener!=null){
            searchListener.setUpViewWhenTimeError();
        }
    }

    public static void setUpViewWhenNoNet(){
        if(PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9320, new Class[0], void.class).isSupported){
            return;
        }
        if(searchListener!=null){
            searchListener.setUpViewWhenNoNet();
        }
    }
}
