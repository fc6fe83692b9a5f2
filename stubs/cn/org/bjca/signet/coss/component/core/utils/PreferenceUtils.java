package cn.org.bjca.signet.coss.component.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Part of the stand-in for the BJCA signet SDK: its on-device store (one preferences file). The
 * certificate made by SignetCossApi.cossReqCert is kept under "CERT".
 */
public final class PreferenceUtils {
    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("bjca_coss_standin", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean hasCert(Context context) {
        return !getString(context, "CERT").isEmpty();
    }
}
