/*
 * Handles the version-check reply on the main thread. On subscribe it shows a loading dialog, then
 * reads the reply's data field, passing it through StartActivityCallback.convert for 4.x api
 * versions, and reads its version. If the call on c.a.a.a_2.a() returns true for the installed and
 * remote version names, it hands the data string to the owner's listener. When SSL params were
 * given it then reinstalls an OkGo client that carries them, and every terminal path dismisses the
 * dialog.
 */
package com.dorredor.baseframe.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;
import android.widget.ProgressBar;

import com.dorredor.baseframe.BaseApplication;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.https.HttpsUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

class VersionCheckObserver implements Observer<String> {
    final AppUpdateManager owner;
    final Context context;
    final String apiVersion;
    final String key;
    final PackageInfo packageInfo;
    final HttpsUtils.SSLParams sslParams;

    VersionCheckObserver(AppUpdateManager appUpdateManager,Context context, String apiVersion,String key,PackageInfo pkgInfo, HttpsUtils.SSLParams sslParams) {
        this.owner = appUpdateManager;
        this.context = context;
        this.apiVersion = apiVersion;
        this.key = key;
        this.packageInfo = pkgInfo;
        this.sslParams = sslParams;
    }
    @Override
    public void onSubscribe(Disposable disposable) {
        // Stored on the shared owner, so a second check started before this one ends replaces the
        // reference.
        owner.loadingDialog = LoadingDialog.create(context,4,new ProgressBar(context));
    }
    @Override
    public void onNext(String response) {
        if(response != null){
            try {
                JSONObject jsonObject = new JSONObject(response);
                // A missing data key throws JSONException, which goes to the catch and dismisses
                // the dialog.
                String str = jsonObject.getString("data");
                if(str != null){
                     // The dots are unescaped and match any character: 4.1.2 and 4x1y2 both match,
                     // 4.10.2 does not.
                     if(apiVersion.matches("^4.\\d.\\d$")){
                         str = StartActivityCallback.convert(key, str);
                     }
                    jsonObject = new JSONObject(str);
                    String remoteVersion = jsonObject.getString("version");
                    // The listener receives the data string after any conversion, not the whole
                    // response.
                    if(c.a.a.a_2.a().a(context,packageInfo.versionName,remoteVersion) && owner.updateListener != null){
                        owner.updateListener.onUpdateData(str);
                    }
                    if(sslParams != null){
                        OkGo requestManager = OkGo.getInstance();
                        requestManager.init((BaseApplication) AppContextHolder.get());
                        // Builds on the client OkGo currently holds and adds the SSL factory and
                        // trust manager again; the cast needs the held context to be a
                        // BaseApplication.
                        requestManager.setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder()
                                .sslSocketFactory(sslParams.sSLSocketFactory,sslParams.trustManager)
                                .build());
                    }
                }
                // Dismissal runs here or in the catch, and again below in every case;
                // dismissDialog skips a missing dialog or a finishing activity.
                AppUpdateManager.dismissDialog(owner.loadingDialog,context);
            } catch (JSONException e) {
                AppUpdateManager.dismissDialog(owner.loadingDialog,context);
                e.printStackTrace();
            }
        }
        AppUpdateManager.dismissDialog(owner.loadingDialog,context);
        Log.e("appVersion---", response);
    }
    @Override
    public void onError(Throwable throwable) {
        // Network and conversion errors end here with only the dialog dismissed; the listener is
        // not called.
        AppUpdateManager.dismissDialog(owner.loadingDialog,context);
    }
    @Override
    public void onComplete() {
        AppUpdateManager.dismissDialog(owner.loadingDialog,context);
    }
}
