/*
 * Prepares the Robolectric device for the account-screen tests. locateAt grants both location
 * permissions and stores a GPS last-known fix in the shadow LocationManager. tapRow lays out a
 * RecyclerView before clicking one of its rows. Tests call locateAt before starting the screen
 * that reads the position.
 */
package com.landatro.doctormrb.ui;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import androidx.recyclerview.widget.RecyclerView;

import com.landatro.doctormrb.AppRun;

import org.robolectric.RuntimeEnvironment;

/** Test support of the account screens: the device's position, a tap on a list row. */
public final class AccountUi {

    private AccountUi() {
    }

    /**
     * Gives the app location permission and puts the device at this position (GPS on, last known
     * fix), which the Baidu stand-in reads through LocationManager.
     */
    public static void locateAt(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        // Both fine and coarse location are granted, so a permission check on either one passes in
        // the shadow application.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The provider is switched on as well as given a fix, so code that checks the provider
        // state before reading the last location sees both.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // The fix is stamped with the current time, so it reads as fresh rather than carrying a
        // zero timestamp.
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Clicks the row at this adapter position of a list on screen. */
    public static void tapRow(RecyclerView list, int position) {
        // Laying out first makes the RecyclerView bind its view holders; without it,
        // findViewHolderForAdapterPosition finds none for the row.
        AppRun.layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
