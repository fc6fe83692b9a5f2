/*
 * Wraps one shared Baidu LocationClient held in a static field. initClient builds it with address
 * lookup and a 2000 ms scan span, each request method registers a listener on it, and
 * startLocation begins delivery. The listeners in this package call stopLocation after handling a
 * fix, which stops the client and nulls the field, so the next request builds a fresh client.
 * RegisterLocationListener does this only for the "register" action. checkGpsEnabled starts the
 * client directly when GPS is on and otherwise shows a prompt.
 */
package app.location;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.util.GpsUtils;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.Map;

/**
 * 获取定位信息
 */
public class LocationHelper {


    //声明LocationClient类
    public static LocationClient client;


    public interface MapCallback {
        void onLocation(Map<String, String> map);
    }


    /*
     * 初始化定位
     */
    public static void initClient(Context context) {
        // Repeat calls keep the existing client and its options; a new client is built only after
        // stopLocation has cleared the field.
        if (client == null) {
            client = new LocationClient(context);
            LocationClientOption option = new LocationClientOption();
            option.setIsNeedAddress(true);
            //设置发起定位请求的间隔时间为2000ms
            option.setScanSpan(2000);
            client.setLocOption(option);
        }
    }

    public static void startLocation() {
        // Does nothing when no client exists, so a request method or initClient has to run first.
        if (client != null) {
            hasStartLocation = true;
            client.start();
        }
    }

    private static boolean hasStartLocation;

    public static void stopLocation() {
        if (client != null) {
            client.stop();
            client = null;
        }
    }

    public static boolean isGpsEnabled() {
        return GpsUtils.isGpsEnabled();
    }


    /**
     * 请求定位信息
     */

    public static void requestLocation(LocationCallback mCallback, Context context, boolean isSingle) {
        // A listener is added on every call, so repeated requests stack listeners on the same
        // client until it is stopped. isSingle decides whether the listener unregisters itself
        // after its first fix.
        if (client == null) {
            initClient(context);
        }
        client.registerLocationListener(new SingleShotLocationListener(isSingle, mCallback)); //注册监听函数
    }

    public static void listenForAction(Context context, String act) {
        if (client == null) {
            initClient(context);
        }
        client.registerLocationListener(new RegisterLocationListener(act)); //注册监听函数
    }

    public static void requestLocationMap(Context context, MapCallback callback) {
        if (client == null) {
            initClient(context);
        }
        client.registerLocationListener(new MapLocationListener(callback)); //注册监听函数
    }

    /**
     * 判断gps状态
     */
    public static void checkGpsEnabled(AppCompatActivity activity, int requestCode, LocationCallback callback) {
        // With GPS on, the client starts at once and the callback is not used here. With GPS off,
        // a non-cancelable dialog appears: its cancel button reports no location, and its confirm
        // button opens settings with requestCode.
        if (isGpsEnabled()) {
            startLocation();
        } else {
            new AlertDialog.Builder(activity)
                    .setTitle("设置")
                    .setMessage("打开GPS")
                    .setNegativeButton("取消", new GpsCancelClickListener(callback))
                    .setPositiveButton("设置", new GpsSettingsClickListener(activity, requestCode))
                    .setCancelable(false)
                    .show();
        }
    }


}
