/*
 * Sorts the device ROM into one of four labels: sys_miui, sys_honor, sys_emui or sys_else. From
 * Android 8.0 it reads system properties by reflection on android.os.SystemProperties; on older
 * versions it parses build.prop under the system root directory. The default label sys_emui stays
 * whenever none of the other cases apply.
 */
package com.dorredor.baseframe.utils;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Properties;

/**
 * 判断系统ROM类型
 */
public class RomUtils {

    public static String getRomType() {
        // The branches below only overwrite this, so a device with an EMUI-style property and no
        // MIUI property keeps sys_emui.
        String versionName = "sys_emui";
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            // Any one of the three MIUI properties being non-empty gives sys_miui; Honor is
            // checked only after MIUI is ruled out.
            if (TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.code", ""))
                    && TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name", ""))
                    && TextUtils.isEmpty(getSystemProperty("ro.miui.internal.storage", ""))) {
                // isHonor is true only for Honor devices without an EMUI version property. Honor
                // devices that have one fall through and stay sys_emui, because isHonorEmui blocks
                // the sys_else branch.
                if (isHonor()) {
                    versionName = "sys_honor";
                } else if (TextUtils.isEmpty(getSystemProperty("ro.build.hw_emui_api_level", ""))
                        && !isHonorEmui()
                        && TextUtils.isEmpty(getSystemProperty("ro.confg.hw_systemversion", ""))) {
                    versionName = "sys_else";
                }
            } else {
                versionName = "sys_miui";
            }
        } else {
            try {
                Properties properties = new Properties();
                properties.load(new FileInputStream(new File(Environment.getRootDirectory(), "build.prop")));
                // Here presence, not content, decides: a property with an empty value still counts
                // as MIUI.
                if (properties.getProperty("ro.miui.ui.version.code", null) != null
                        || properties.getProperty("ro.miui.ui.version.name", null) != null
                        || properties.getProperty("ro.miui.internal.storage", null) != null) {
                    versionName = "sys_miui";
                } else if (properties.getProperty("ro.build.hw_emui_api_level", null) == null
                        && properties.getProperty("ro.build.version.emui", null) == null
                        && properties.getProperty("ro.confg.hw_systemversion", null) == null) {
                    versionName = "sys_else";
                }
            } catch (IOException e) {
                // A missing or unreadable build.prop, or any other failure, gives sys_else rather
                // than the sys_emui default.
                e.printStackTrace();
                versionName = "sys_else";
            } catch (Throwable t){
                versionName = "sys_else";
            }
        }
        return versionName;
    }

    private static boolean isHonor() {
        return Build.MANUFACTURER.equalsIgnoreCase("honor") && !isHonorEmui();
    }

    private static boolean isHonorEmui() {
        return Build.MANUFACTURER.equalsIgnoreCase("honor") && !TextUtils.isEmpty(getSystemProperty("ro.build.version.emui", ""));
    }

    private static String getSystemProperty(String property, String defaultValue) {
        try {
            Class<?> spClz = Class.forName("android.os.SystemProperties");
            Method method = spClz.getMethod("get", String.class, String.class);
            // get is static, so the receiver argument is ignored; the call returns the property
            // value or the given default.
            return (String) method.invoke(spClz, property, defaultValue);
        } catch (Exception e) {
        }
        // Any reflection failure is swallowed and the caller's default is returned; every caller
        // here passes "", so the property reads as empty.
        return defaultValue;
    }
}
