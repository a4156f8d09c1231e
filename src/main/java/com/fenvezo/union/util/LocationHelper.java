/*
 * Lazily created singleton that reads the device's last known location, preferring GPS over the
 * network provider. It returns null when neither provider is enabled or when neither location
 * permission is granted. Building the instance runs fetchLastLocation once, which also sets the
 * locationManager and provider fields that later calls use.
 */
package com.fenvezo.union.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import java.util.List;

public class LocationHelper {
    private static LocationHelper instance;
    private LocationManager locationManager;
    private Context context;
    String provider = null;

    private LocationHelper(Context context) {
        this.context = context;
        Location location = fetchLastLocation();
        if (location == null && provider != null
                && ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION")
                != PackageManager.PERMISSION_GRANTED) {
            ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_COARSE_LOCATION");
        }
    }

    /**
     * Double-checked creation; the first context passed is kept for the singleton's lifetime, and
     * later contexts are ignored.
     */
    public static LocationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper(context);
                }
            }
        }
        return instance;
    }


    /**
     * Chooses the provider from the enabled providers only, storing it in the field. It then
     * checks that either the fine or the coarse permission is granted and asks for that provider's
     * cached fix, which may be null. Any exception is logged and gives null.
     */
    public Location fetchLastLocation() {
        Location location = null;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = locationManager.getProviders(true);
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else {
            return null;
        }

        try {
            if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION")
                    != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                return null;//暂时没有权限,这样用户的位置就得不到了
            }

            AdLog.trace("位置权限已获取");

            location = locationManager.getLastKnownLocation(provider);
        } catch (Exception e) {
            AdLog.printException(e);
        }
        return location;
    }

    /**
     * Depends on locationManager, which fetchLastLocation assigns; the constructor calls that, so
     * it is set on any instance.
     */
    public void removeListener() {
        locationManager.removeUpdates(locationListener);
    }

    /**
     * Unregisters itself on the first update, so each registration delivers at most one fix.
     */
    public LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            removeListener();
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

}
