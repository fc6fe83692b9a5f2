/*
 * Robolectric tests that drive the login screen, the hospital picker and the province list from a
 * fixed GPS position and a geocoder shadow. They check the picker's city label and hospital list,
 * the stored location_latitude and location_longitude strings, the GPS-off dialog with its
 * settings and whole-country paths, and a refused permission. setUp only plants the position and
 * turns the network provider off. Each test then sets the GPS provider and the granted permissions
 * itself before the first activity starts.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.JXZLDoctor.hessian.R;
import com.dorredor.baseframe.utils.SpUtils;
import com.landatro.doctormrb.AppRun;
import com.landatro.doctormrb.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A7: the device position (set through LocationManager, read by the Baidu stand-in) gives the
 * hospital picker its city and the login screen its stored location_latitude/location_longitude;
 * GPS off and a refused permission take their own paths.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = LocationTest.ChangshaGeocoder.class)
public class LocationTest {

    /** The phone's geocoder: every position is in 长沙市, 湖南省. */
    @Implements(Geocoder.class)
    public static class ChangshaGeocoder {
        @Implementation
        protected static boolean isPresent() {
            // Reporting a geocoder as present lets code that checks isPresent go on to reverse
            // lookup.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            // The coordinates and max are ignored. Any position, including 28.2/112.9 from setUp,
            // yields exactly one address with province 湖南省 and city 长沙市.
            Address address = new Address(Locale.CHINA);
            address.setAdminArea("湖南省");
            address.setLocality("长沙市");
            return Collections.singletonList(address);
        }
    }

    @Rule
    public final AppRun run = new AppRun();
    private Application app;
    private LocationManager manager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // These coordinates come back as the stored strings "28.2" and "112.9" that later
        // assertions compare against.
        fix.setLatitude(28.2);
        fix.setLongitude(112.9);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // With the network provider off, only the GPS provider state each test sets decides
        // whether a position is available.
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
    }

    private void grant() {
        // Grants both location permissions and READ_PHONE_STATE to the application, so activities
        // find them already held. The refused-permission test skips this call.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
    }

    private Activity picker() {
        Activity login = run.start();
        // Clicking tv_to_hos starts the picker; run.next hands back the activity that was started.
        login.findViewById(R.id.tv_to_hos).performClick();
        return run.next();
    }

    private static RecyclerView.Adapter<?> hospitals(Activity picker) {
        return ((RecyclerView) picker.findViewById(R.id.select_hospital_recycler)).getAdapter();
    }

    @Test
    public void pickerListsTheHospitalsOfTheLocatedCity() throws Exception {
        grant();
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Activity picker = picker();
        // XRecyclerView counts its header and footer rows too.
        run.waitFor(() -> hospitals(picker).getItemCount() > 0);
        AppRun.show(picker, "location-picker");
        // The geocoder's 长沙市 is expected on the label as 长沙.
        assertEquals("长沙", ((TextView) picker.findViewById(R.id.tv_adress)).getText().toString());
        // The list must hold the 长沙 hospital and not the 南昌 one, which shows it is filtered to the
        // located city rather than listing the whole country.
        assertTrue(AppRun.texts(picker).contains("长沙示范医院"));
        assertFalse(AppRun.texts(picker).contains("南昌示范医院"));
        // The picker also stores the position as strings: 28.2 becomes "28.2".
        assertEquals("28.2", SpUtils.getDefault().getString("location_latitude"));
        assertEquals("112.9", SpUtils.getDefault().getString("location_longitude"));
    }

    @Test
    public void loginScreenStoresThePositionOrBlanksOnAFailedFix() {
        // Stores agree_read before the login screen starts, so the screen finds it already set.
        SpUtils.getDefault().putString2("agree_read", "agreeread");
        grant();
        // The login screen locates only when the phone is online.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // Setting mTypeName makes getTypeName on the shadow report WIFI, for code that checks the
        // connection by name.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(cm).setActiveNetworkInfo(wifi);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Activity login = run.start();
        assertEquals(LoginActivity.class, login.getClass());
        // The test waits on the latitude alone, then asserts the longitude, so both values must be
        // written by the time the first appears.
        run.waitFor(() -> !SpUtils.getDefault().getString("location_latitude").isEmpty());
        assertEquals("112.9", SpUtils.getDefault().getString("location_longitude"));
        // Closing the first login screen lets the second start run its location step afresh.
        run.finishAll();

        // No provider on: the fix fails and the stored position is blanked.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        run.start();
        // A failed locate writes empty strings rather than leaving the earlier "28.2"/"112.9" in
        // place.
        run.waitFor(() -> SpUtils.getDefault().getString("location_latitude").isEmpty());
        assertEquals("", SpUtils.getDefault().getString("location_longitude"));
    }

    @Test
    public void gpsOffAsksToOpenSettingsOrListsTheWholeCountry() throws Exception {
        grant();
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Activity picker = picker();
        // With GPS off, the picker shows an alert dialog straight away instead of locating.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        AppRun.show(dialog, "location-gps-off");

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run.idle();
        ShadowActivity.IntentForResult settings;
        // Plain startActivity calls show up here with a negative request code. The loop skips past
        // them to the first startActivityForResult.
        do {
            settings = shadowOf(picker).getNextStartedActivityForResult();
        } while (settings.requestCode < 0);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        // The user turns GPS on and comes back: the picker locates.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // RESULT_CANCELED arrives while GPS is now on. The picker must re-check the provider
        // itself rather than rely on the result code.
        shadowOf(picker).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        run.waitFor(() -> "长沙".equals(((TextView) picker.findViewById(R.id.tv_adress)).getText().toString()));
        run.finishAll();

        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Activity again = picker();
        // The negative button turns down the settings screen, which leaves the picker unlocated.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        run.waitFor(() -> AppRun.texts(again).contains("南昌示范医院"));
        // With no city, the label falls back to 全国 and the list includes the 南昌 hospital.
        assertEquals("全国", ((TextView) again.findViewById(R.id.tv_adress)).getText().toString());

        // With GPS back on, the province list (opened from the unlocated label) locates itself.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Clicking the unlocated label opens the province list as the next activity.
        again.findViewById(R.id.tv_adress).performClick();
        Activity provinces = run.next();
        run.waitFor(() -> "长沙".equals(((TextView) provinces.findViewById(R.id.tv_cur_privence)).getText().toString()));
        AppRun.show(provinces, "location-provinces");
        // Once the province list has located, its tv_re_locat control is hidden.
        assertEquals(View.GONE, provinces.findViewById(R.id.tv_re_locat).getVisibility());
    }

    @Test
    public void refusedPermissionLeavesThePickerUnlocated() throws Exception {
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Activity picker = picker();
        // Answers the picker's own request code and permission list with PERMISSION_DENIED for
        // both entries, as the system does after the user refuses.
        ShadowActivity.PermissionsRequest request = shadowOf(picker).getLastRequestedPermission();
        picker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        run.idle();
        AppRun.show(picker, "location-refused");
        // A refusal shows no alert dialog at all and stores no position, so the latitude stays
        // empty.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("", SpUtils.getDefault().getString("location_latitude"));
    }
}
