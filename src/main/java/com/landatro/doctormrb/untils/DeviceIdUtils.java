/*
 * Produces a device identifier string. It tries the telephony device id first, then slot 0 and the
 * Android ID on API 23+, and otherwise returns a fixed fallback literal. The telephony lookup runs
 * only when hasPermission reports READ_PHONE_STATE granted.
 */
package com.landatro.doctormrb.untils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * 主要是要添加read_phone_state权限，然后才能获取
 */
public final class DeviceIdUtils {

    @SuppressLint("MissingPermission")
    public static String getDeviceId(Context context) {
        String deviceId = "";
        // A null TelephonyManager or an exception from the telephony calls lands in the catch and
        // yields the fallback.
        try {

            TelephonyManager telephonyManager =
                    (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                // Below API 23 an empty id falls through to the fallback, because slot 0 and
                // ANDROID_ID are tried only on 23+.
                if (!TextUtils.isEmpty(telephonyManager.getDeviceId())) {
                    return telephonyManager.getDeviceId();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    deviceId = telephonyManager.getDeviceId(0);
                    if (TextUtils.isEmpty(deviceId)) {
                        deviceId = Settings.Secure.getString(context.getContentResolver(),
                                Settings.Secure.ANDROID_ID);
                    }
                    if (TextUtils.isEmpty(deviceId)) {
                        deviceId =  "A000002CBD64E7";
                    }
                    return deviceId;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return "A000002CBD64E7";
    }


    public static boolean hasPermission(Context context, String permission) {
        boolean hasPermission = false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try{
                // Calls Context.checkSelfPermission by reflection. Any reflection or invocation
                // failure is swallowed and leaves the result false.
                Method checkSelfMethod = Class.forName("android.content.Context").getMethod("checkSelfPermission", String.class);
                hasPermission = (int)checkSelfMethod.invoke(context, permission) == PackageManager.PERMISSION_GRANTED;
            }catch(Exception e){

            }
        } else {
            // Before API 23, permissions are granted at install, so the PackageManager manifest
            // check is enough.
            hasPermission = context.getPackageManager().checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        }

        return hasPermission;
    }
}
