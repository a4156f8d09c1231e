/*
 * Singleton that starts the app's feature modules when protoOk is called, and holds the weather
 * module so onTerminate can stop it. protoOk runs the setup calls in a fixed order: update config,
 * then weather, theme, news, location, network and version-update setup, then the update monitor,
 * ads and analytics. Only the weather module is kept in state. The other modules are started
 * through static calls.
 */
package com.tallalix.boot.freemeboot;

import android.app.Application;

import com.tallalix.admob.TallalixAdController;
import com.tallalix.freemelite.checkupdate.UpdateMonitor;
import com.tallalix.freemelite.common.ad.TallalixAdManager;
import com.tallalix.freemelite.common.analytics.AnalyticsDelegate;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.location.TallalixLocationManager;
import com.tallalix.freemelite.themeclub.ThemeClubApplication;
import com.tallalix.freemelite.update.VersionUpdateManager;
import com.tallalix.launcher.config.UpdateConfigManager;
import com.tallalix.serverswitchcontrol.NetworkManager;
import com.tallalix.weather.controller.WeatherApplication;
import com.tallalix.widget.newspage.NewsPageApplication;
import com.tallalix.widget.newspage.utils.AppUtils;
import com.newspage.newssource.ThirdPartAdManager;

public class ProtoManger {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static final ProtoManger instance = new ProtoManger();

    /**
     * Null until protoOk runs; onTerminate then has no weather module to stop.
     */
    private WeatherApplication weatherApplication;

    private ProtoManger() {

    }

    public static ProtoManger getInstance() {
        return instance;
    }

    /**
     * Only the weather module gets the terminate callback; nothing else started in protoOk is
     * stopped here.
     */
    public void onTerminate(Application application){
        if (weatherApplication != null) {
            weatherApplication.onTerminate(application);
        }

    }

    /**
     * Each call builds a new WeatherApplication and overwrites the field, so onTerminate reaches
     * only the most recent one.
     */
    public void protoOk(Application application) {
        DebugUtil.debugSwitchTools("ProtoManger","NetworkManager protoOk");
        UpdateConfigManager.initConfig(application);

        weatherApplication = new WeatherApplication();
        weatherApplication.initalize(application);

        ThemeClubApplication.initalize(application);
        ThirdPartAdManager.initNewsSDKAndAd(application);
        NewsPageApplication.initNewsPage(application);
        TallalixLocationManager.initalize(application);

        NetworkManager.handleNetConnect(application);
        // Network setup runs in a set order: the current connection is handled first, then the
        // change receiver is registered, and the alarm is registered after version-update setup.
        NetworkManager.registerNetworkChangeReceiver(application);
        VersionUpdateManager.initalize(application);
        NetworkManager.registerAlarm(application);

        String channel = AppUtils.getChannel();
        String brand = AppUtils.getBrand();
        String customer = AppUtils.getCustomer();
        // The built monitor is not stored; build is called only for its side effects.
        new UpdateMonitor.Build(application)
                .setChannel(channel)
                .setBrand(brand)
                .setCustom(customer)
                .build();

        setupAdEnvironment(application);
        AnalyticsDelegate.initalize(application);
    }

    /**
     * The controller is initialized before its getInstance result is passed to the manager as
     * display helper.
     */
    public void setupAdEnvironment(Application application) {
        TallalixAdController.initalize(application);
        TallalixAdManager.initalize(application);
        TallalixAdManager.setDiaplayHelper(TallalixAdController.getInstance());
    }
}
