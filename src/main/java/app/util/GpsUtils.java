/*
 * Checks whether the GPS provider is on, opens the system location settings, and requests location
 * permissions through RxPermissions. Results reach a PermissionCallback: a Boolean result calls
 * onGranted or onNotGranted, and a stream error calls onDenied.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.jakewharton.rxbinding2.view.RxView;
import com.landatro.mvplib.base.BaseMvpActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dorredor.baseframe.utils.AppUtils;

/**
 * 定位处理类
 */
public class GpsUtils {

    public interface PermissionCallback {
        // 授权成功
        void onGranted();
        // 请求权限出错
        void onDenied();
        // 未授权
        void onNotGranted();
    }

    public static boolean isGpsEnabled() {
        // Only the GPS provider counts; network-based location being on does not make this true.
        LocationManager locationManager = (LocationManager) AppUtils.getApp().getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

    }

    public static void checkLocationPermissions(BaseMvpActivity act, View view, PermissionCallback callback) {
        // 动态权限
        requestLocationPermission(act, callback);
        // Both requests run. The first asks now for coarse and fine location; the second asks for
        // coarse location again on each click of view. The callback can therefore fire once for
        // the first request and once per click.
        requestLocationPermissionWithView(act, view, callback);
    }

    public static void openGpsSettings(AppCompatActivity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void requestLocationPermission(BaseMvpActivity act, PermissionCallback cb) {
        // 动态权限
        RxPermissions rxPermissions = new RxPermissions(act);
        // request emits a single Boolean that is true only when both permissions are granted.
        rxPermissions.request(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        ).subscribe(new PermissionResultConsumer(cb),
                new PermissionErrorConsumer(cb));
    }

    public static void requestLocationPermissionWithView(BaseMvpActivity act, View view, PermissionCallback cb) {
        // 动态权限，点击 view 时请求
        RxPermissions rxPermissions = new RxPermissions(act);
        // Each click triggers a request, and ensure emits one Boolean per click, true when coarse
        // location is granted.
        RxView.clicks(view).compose(rxPermissions.ensure(new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION
        }))
                .subscribe(new PermissionResultListener(cb),
                        new PermissionErrorListener(cb));
    }
}
