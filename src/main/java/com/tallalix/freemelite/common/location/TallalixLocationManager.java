/*
 * initalize checks the coarse-location permission, gets the LocationManager and registers one
 * static listener with the network provider. onTerminate removes that same listener and drops the
 * manager. When the permission is missing or the service is absent, nothing is registered and
 * onTerminate then does nothing.
 */
package com.tallalix.freemelite.common.location;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

/**
 * Listens to the network provider's coarse location while the program runs, once the user
 * consented.
 */
public final class TallalixLocationManager {
    private static final String TAG = "TallalixLocationManager";
    /**
     * Non-null once initalize has got the service, even when the registration below failed, and
     * until onTerminate runs.
     */
    private static LocationManager sLocationManager;

    /**
     * A single shared instance, so removeUpdates in onTerminate unregisters exactly what initalize
     * registered.
     */
    private static final LocationListener LISTENER = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private TallalixLocationManager() {
    }

    @SuppressLint("MissingPermission")
    public static void initalize(Application application) {
        // The @SuppressLint only quiets lint; this check on the program's own grant is what guards
        // the request below.
        if (application.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            Log.d(TAG, "no location permission");
            return;
        }
        sLocationManager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
        if (sLocationManager == null) {
            return;
        }
        try {
            // Sets a minimum interval of 30 * 60 * 1000 = 1,800,000 ms and a minimum distance of
            // 1000 m between updates. The call throws when the device has no network provider, and
            // that is only logged.
            sLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 30 * 60 * 1000L, 1000f, LISTENER);
        } catch (Exception e) {
            Log.d(TAG, "location unavailable: " + e);
        }
    }

    public static void onTerminate() {
        if (sLocationManager != null) {
            sLocationManager.removeUpdates(LISTENER);
            sLocationManager = null;
        }
    }
}
