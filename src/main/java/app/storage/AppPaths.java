/*
 * Keeps app-wide settings in mutable static fields and builds storage paths under a cache
 * directory.
 */
package app.storage;

import android.os.Environment;

import com.dorredor.baseframe.BaseApplication;

import java.io.File;
import java.util.Properties;

/**
 * 整个app 用到的存储路径信息
 */
public class AppPaths {
    public static boolean debugMode;

    public static String versionName;

    public static String userId;
    public static String token;
    public static String applicationId;

    public static Properties properties;

    public static File externalCacheDir;
    public static String appName;
    public static String cacheDir; //缓存 目录

    public static int versionCode;

    public static String getAudioDir() {
        String csImg = resolveCacheDir() + "audio";
        return csImg;
    }

    public static String getApkDownDir() {
        return resolveCacheDir() + "apkDown";
    }

    /**
     * Recomputes and overwrites cacheDir on each call. It uses a fixed internal path when the
     * external storage state contains "removed", and otherwise the external cache directory with a
     * trailing separator, so getAudioDir gives that directory followed by audio.
     */
    public static String resolveCacheDir() {
        if ((Environment.getExternalStorageState().contains("removed"))) {
            cacheDir = "/data/data/com.example.records/databases/";
        } else {
            cacheDir = BaseApplication.getContext().getExternalCacheDir().getAbsolutePath() + File.separator;
        }
        return cacheDir;
    }
}
