/*
 * Checks for an app update by posting a JSON body to a version URL and passing the reply to a
 * listener. checkVersion reads the installed PackageInfo and builds an OkHttpClient, adding the
 * SSL factory and trust manager when SSL params are given. It installs that client into the shared
 * OkGo instance and posts the body with an api-version header. ResponseBodyParser turns the body
 * into a String on an IO thread, and VersionCheckObserver handles it on the main thread. The
 * observer uses this object's updateListener and loadingDialog as shared state, so
 * setUpdateListener must be called before the reply arrives if any update data is to be delivered.
 */
package com.dorredor.baseframe.utils;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.https.HttpsUtils;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;

import org.json.JSONObject;

public class AppUpdateManager {
    /**
     * Created lazily on the first getInstance call and kept in this static field from then on.
     */
    private static AppUpdateManager instance;
    public static String password			= "PLACEHOLDER_KEY_0";
    public static String cacheFile2023	    = "PLACEHOLDER_KEY_1";
    public static String cacheFile2024	    = "PLACEHOLDER_KEY_2";
    /**
     * Read by VersionCheckObserver; when it is null, a reply that calls for an update delivers
     * nothing.
     */
    VersionUpdateListener updateListener;
    /**
     * Set by VersionCheckObserver.onSubscribe and dismissed by the same observer when the request
     * ends.
     */
    LoadingDialog loadingDialog;
    /**
     * @return AppUpdateManager
     */
    public static AppUpdateManager getInstance(){
        if(instance == null){
            instance = new AppUpdateManager();
        }
        return instance;
    }

    public void setUpdateListener(VersionUpdateListener versionUpdateListener) {
        this.updateListener = versionUpdateListener;
    }

    /**
     * 版本更新检查接口,默认key为空
     */
    public void checkVersion(final Context context,
                              HttpsUtils.SSLParams serverBuilder,
                              final String appVersionUrl,
                              final String version,
                              final JSONObject json){
        // The public entry point always passes a null key, which VersionCheckObserver forwards to
        // StartActivityCallback.convert for 4.x api versions.
        checkVersion(context,
                serverBuilder,
                appVersionUrl,
                version,
                json,
                null);
    }

    private void checkVersion(final Context context,
                              HttpsUtils.SSLParams serverBuilder,
                              final String appVersionUrl,
                              final String version,
                              final JSONObject json,
                              final String key
    ){
        PackageManager packageManager = AppContextHolder.get().getPackageManager();
        try {
            PackageInfo pkgInfo = packageManager.getPackageInfo(AppContextHolder.get().getPackageName(),0);
            OkHttpClient.Builder builder = new OkHttpClient
                    .Builder();
            if (serverBuilder != null) {
                builder.sslSocketFactory(serverBuilder.sSLSocketFactory, serverBuilder.trustManager);
            }
            OkGo requestManager = OkGo.getInstance();
            // The OkGo singleton is re-initialised and given a fresh client on every check, so any
            // client set earlier is replaced; the cast needs AppContextHolder to hold the
            // Application.
            requestManager.init((Application) AppContextHolder.get());
            requestManager.setOkHttpClient(builder.build());
            OkGo.<String>post(appVersionUrl)
                    .headers("api-version", version)
                    .upJson(json)
                    .converter(new ResponseBodyParser(this))
                    .adapt(new ObservableBody<String>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new VersionCheckObserver(this, context,version,key, pkgInfo, serverBuilder));
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package cannot be found, no request is sent and neither the dialog
            // nor the listener is touched.
            e.printStackTrace();
        }
    }

    public static void dismissDialog(Dialog dialog,Context context){
        // Dismisses only when the dialog exists and the context is an Activity that is not
        // finishing; with a non-Activity context the dialog is never dismissed here.
        boolean isActivityAlive = dialog != null && isActivityAlive(context);
        if (isActivityAlive) dialog.dismiss();
    }

    public static boolean isActivityAlive(Context context){
        if(!(context instanceof Activity))return false;
        Activity activity = (Activity)context;
        return !activity.isFinishing();
    }
    public interface VersionUpdateListener{
        void onUpdateData(String result);
    }

    public interface ResultType<T>{
        T getResult(Context context);

        boolean shouldCache();
    }
}
