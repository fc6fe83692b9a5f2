package com.landatro.doctormrb.common.settings;

import android.content.Context;

import com.platform.app.config.ConfigParser;

import com.dorredor.baseframe.utils.AppUpdateManager;
import com.dorredor.baseframe.utils.StartActivityCallback;

/**
 * Supplies the app config to AppUpdateManager from its cache files.
 */
public class ConfigProvider implements AppUpdateManager.ResultType<ConfigParser.Config>{

    private volatile static ConfigProvider instance;

    /**
     * Double-checked lazy singleton; volatile keeps other threads from seeing a partly built
     * instance.
     */
    public static ConfigProvider getInstance() {
        if (instance == null) {
            synchronized (ConfigProvider.class) {
                if (instance == null) {
                    instance = new ConfigProvider();
                }
            }
        }
        return instance;
    }

    @Override
    public ConfigParser.Config getResult(Context context) {

        // Both cache file names are passed to resolve together with the shared password.
        String version = StartActivityCallback.resolve(context,
                new String[]{AppUpdateManager.cacheFile2023,
                        AppUpdateManager.cacheFile2024}, AppUpdateManager.password);

        return ConfigParser.parse(version);
    }

    /**
     * 使用缓存方式获取
     */
    @Override
    public boolean shouldCache() {
        // Tells AppUpdateManager to use the cached result.
        return true;
    }


}
