/*
 * Checks and requests location permission and starts a location fix through LocationHelper.
 * requestAndLocate is the entry point. If both coarse and fine permission are already held, it
 * goes straight to locate; otherwise it only asks for them, and locating needs a later call after
 * the user answers. locate also requires GPS or network location to be switched on, and otherwise
 * shows a toast.
 */
package com.landatro.mocire.hybird.navigation;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.location.LocationHelper;

import com.dorredor.baseframe.utils.ToastUtils;

public class LocationPermissions {
    private static LocationPermissions instance;

    public static LocationPermissions getInstance() {
        if (instance == null) {
            synchronized (LocationPermissions.class) {
                instance = new LocationPermissions();
            }
        }
        return instance;
    }

    /**
     * 判断定位是否开启，GPS或者网络定位开启一个就认为是开启的
     *
     * @return true 表示开启
     */
    public final boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 是否有gps
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 是否有网络定位
        boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gpsEnabled || networkEnabled;
    }

    /**
     * Both coarse and fine location must be granted; holding only one gives false.
     */
    public boolean hasLocationPermission(Context context) {
        String[] locationPermissions1 = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        return hasPermissions(context, locationPermissions1);
    }

    public void requestLocationPermission(Activity activity) {
        String[] locationPermissions1 = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        // 1000 is the request code the activity's permission-result callback receives for this
        // request.
        ActivityCompat.requestPermissions(
                activity,
                locationPermissions1,
                1000);
    }

    public void requestAndLocate(Activity activity, LocationHelper.MapCallback mapCallback) {
        if (hasLocationPermission((Context) activity)) {
            locate((Context) activity, mapCallback);
        } else {
            requestLocationPermission(activity);
        }
    }

    /**
     * When both providers are off, nothing is requested and the callback is never handed to
     * LocationHelper.
     */
    public void locate(Context context, LocationHelper.MapCallback mapCallback) {
        if (isLocationEnabled(context)) {
            //设置定位回调
            LocationHelper.requestLocationMap(context, mapCallback);
            //开始定位
            LocationHelper.startLocation();
        } else {
            ToastUtils.showLongMessage("请打开位置信息，否则无法获取您的位置！");
        }
    }

    /**
     * Checks every entry without stopping early; an empty array gives true.
     */
    public boolean hasPermissions(Context context, String[] mPermissions) {
        boolean isGranted = true;
        for (String per : mPermissions) {
            if (ContextCompat.checkSelfPermission(context, per) != PackageManager.PERMISSION_GRANTED) {
                isGranted = false;
            }
        }
        return isGranted;
    }
}
