package com.landatro.doctormrb.common.settings;

import android.content.Context;

import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.lzy.okgo.https.HttpsUtils;
import com.platform.app.config.ConfigParser;

import com.dorredor.baseframe.utils.AppUpdateManager;
import com.dorredor.baseframe.utils.StartActivityCallback;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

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

    /**
     * HTTPS is on when the backend's base URL is an https one.
     */
    public boolean isHttpsEnabled() {
        return ApiEndpoints.buildUrl("").startsWith("https://");
    }

    /**
     * SSL parameters trusting the certificates of the config; null when the config holds none, so
     * the client keeps the platform's default trust.
     */
    public HttpsUtils.SSLParams getSslParams(Context context) {
        List<String> certificates = getResult(context).getCertificates();
        if (certificates.isEmpty()) {
            return null;
        }
        InputStream[] streams = new InputStream[certificates.size()];
        for (int i = 0; i < streams.length; i++) {
            streams[i] = new ByteArrayInputStream(certificates.get(i).getBytes(StandardCharsets.US_ASCII));
        }
        return HttpsUtils.getSslSocketFactory(streams);
    }

    /**
     * SSL parameters for the version check; null when HTTPS is off.
     */
    public HttpsUtils.SSLParams getConfig(Context context) {
        return isHttpsEnabled() ? getSslParams(context) : null;
    }
}
