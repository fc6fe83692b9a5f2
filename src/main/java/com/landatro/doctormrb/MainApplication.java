/*
 * Application startup: on creation it runs the base class setup and the SDK initializer, then
 * fills static fields of AppPaths from build properties and package info, and finally configures
 * the global OkGo HTTP client with logging, timeouts, optional custom TLS and common headers. It
 * also owns the React Native host used by the React activity, and passes app-to-foreground events
 * on to the IM toolkit.
 */
package com.landatro.doctormrb;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.landatro.doctormrb.common.settings.ConfigProvider;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.https.HttpsUtils;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.tencent.qcloud.tim.uikit.utils.TIMActivityLifecycleUtil;
import com.dorredor.baseframe.BaseApplication;
import com.dorredor.baseframe.utils.SpUtils;

import app.storage.AppPaths;
import http.request.core.ssl.SslSupport;
import lib.sdk.core.init.app.SdkInitializer;

import java.io.FileInputStream;
import java.util.Properties;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class MainApplication extends BaseApplication implements ReactApplication {


    /**
     * Built once per application object; this is passed as both the MainApplication and the
     * Application argument of the host.
     */
    private final ReactNativeHost mReactNativeHost =
            new MainReactNativeHost(this, this);

    private void initOkGo() {
        SslSupport.init();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor("OkGo");
        //log打印级别，决定了log显示的详细程度
        httpLoggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        //log颜色级别，决定了log在控制台显示的颜色
        httpLoggingInterceptor.setColorLevel(Level.INFO);

        // Each of the three timeouts below is 15000 ms, so a stalled connect, read or write fails
        // after 15 seconds, after which the single retry set at the end may run.
        builder.addInterceptor(httpLoggingInterceptor);
        //全局的读取超时时间
        builder.readTimeout(15000L, TimeUnit.MILLISECONDS);
        //全局的写入超时时间
        builder.writeTimeout(15000L, TimeUnit.MILLISECONDS);
        //全局的连接超时时间
        builder.connectTimeout(15000L, TimeUnit.MILLISECONDS);

        // Stays null when HTTPS is off or getSslParams throws; in both cases the builder keeps
        // OkHttp's default socket factory and trust manager.
        HttpsUtils.SSLParams sslParam = null;
        if (ConfigProvider.getInstance().isHttpsEnabled()) {
            try {
                sslParam = ConfigProvider.getInstance().getSslParams(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (sslParam != null) {
                builder.sslSocketFactory(sslParam.sSLSocketFactory, sslParam.trustManager);
            }
        }

        //全局公共头
        HttpHeaders headers = new HttpHeaders();
        // The token is read from preferences once, at startup, so this common header carries
        // whatever value was stored at that moment.
        headers.put("token", SpUtils.getDefault().getString("is_token"));
        headers.put("app", "YOUR_APP_ID");
        headers.put("plat", "AD");
        headers.put("format", "json");


        OkGo requestFactory = OkGo.getInstance();
        requestFactory.init(this); //必须调用初始化
        requestFactory.setOkHttpClient(builder.build()); //构建OkHttpClient时,将OkHttpClient.Builder() 传入
        requestFactory.setRetryCount(1);//全局超时重试次数
        requestFactory.addCommonHeaders(headers);//全局公共头
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }


    /**
     * 读取系统属性和应用包信息
     */
    protected void registerLifecycleCallbacks() {
        // A fresh Properties object is created before loading, so if the build properties file
        // cannot be read the error is swallowed and AppPaths.properties stays empty rather than
        // null.
        AppPaths.properties = new Properties();
        try {
            AppPaths.properties.load(new FileInputStream("/system/build.prop"));
        } catch (Throwable localThrowable) {
        }

        PackageManager packageManager = getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            AppPaths.appName = getString(labelRes);
            AppPaths.versionCode = packageInfo.versionCode;
            AppPaths.versionName = packageInfo.versionName;
            AppPaths.applicationId = packageInfo.packageName;
            AppPaths.externalCacheDir = getExternalCacheDir();
            // True only when the device model string equals sdk, compared without regard to case.
            AppPaths.debugMode = "sdk".equalsIgnoreCase(Build.MODEL);

            AppPaths.token = "com.exampledoctor.hessian";
            AppPaths.userId = "exampleclient";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SdkInitializer.init(this);
        registerLifecycleCallbacks();

        initOkGo();
    }

    /**
     * im register activity lifecycled
     *
     * @param activity
     */
    @Override
    protected void onAppEnterForeground(Activity activity) {
        // Base class handling runs first; then the IM toolkit is told which activity came back,
        // with this application as the global context.
        super.onAppEnterForeground(activity);
        /*  activity回到前台
         *   @param application 全局的application
         *   @param foregroundActivity 当前回到前台的activity
         *
         */
        TIMActivityLifecycleUtil.getInstance().activityLifecleBack2Foreground(this, activity);

    }


}
