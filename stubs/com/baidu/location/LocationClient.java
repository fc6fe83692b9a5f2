/*
 * Fixes come from the platform's GPS and network providers through LocationManager, so listeners
 * get the platform's raw WGS-84 coordinates, unlike the Baidu SDK, whose own location service
 * returns coordinates in the chosen coordinate type, such as GCJ-02 or BD-09.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's LocationClient, over android.location.LocationManager: start()
 * hands the last known position, then each new one, from the GPS and network providers to the
 * registered listeners on the main thread; the address (province = admin area, city = locality,
 * city code = postal code) comes from android.location.Geocoder when the option asks for it. With
 * no provider enabled or no location permission, one failed fix is reported instead.
 */
public class LocationClient {
    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private LocationListener updates;
    private final Handler main = new Handler(Looper.getMainLooper());

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (updates != null) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        updates = this::deliver;
        Location last = null;
        boolean requested = false;
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (manager.isProviderEnabled(provider)) {
                    manager.requestLocationUpdates(provider, Math.max(option.scanSpan, 0), 0f, updates, Looper.getMainLooper());
                    requested = true;
                    Location known = manager.getLastKnownLocation(provider);
                    if (known != null && (last == null || known.getTime() > last.getTime())) {
                        last = known;
                    }
                }
            }
        } catch (SecurityException e) {
            requested = false;
        }
        if (!requested) {
            stop();
            final BDLocation failed = new BDLocation(Double.MIN_VALUE, Double.MIN_VALUE, null, null, null);
            main.post(() -> dispatch(failed));
        } else if (last != null) {
            final Location known = last;
            final LocationListener started = updates;
            main.post(() -> {
                if (updates == started) {
                    deliver(known);
                }
            });
        }
    }

    public void stop() {
        if (updates != null) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            manager.removeUpdates(updates);
            updates = null;
        }
    }

    private void deliver(Location location) {
        String province = null;
        String city = null;
        String cityCode = null;
        if (option.needAddress && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    province = found.get(0).getAdminArea();
                    city = found.get(0).getLocality();
                    cityCode = found.get(0).getPostalCode();
                }
            } catch (IOException e) {
                // no address for this fix
            }
        }
        if (option.scanSpan < 1000) {
            stop();
        }
        dispatch(new BDLocation(location.getLatitude(), location.getLongitude(), province, city, cityCode));
    }

    private void dispatch(BDLocation location) {
        // a listener may unregister itself or stop the client while it runs
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }
}
