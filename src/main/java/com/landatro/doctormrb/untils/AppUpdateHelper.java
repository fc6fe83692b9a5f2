/*
 * Starts an app version check and, when a newer version comes back, shows an update dialog and
 * downloads the package. checkUpdate registers a VersionCheckCallback with the shared
 * AppUpdateManager and then sends a signed request. The callback either hands forced updates to
 * AppUpdater or calls showUpdateDialog here. Both dialog buttons and the forced path end in
 * requestPermissionAndDownload, which asks for storage write permission before the download
 * starts. The dialog is held in a static field that its own click listeners read.
 */
package com.landatro.doctormrb.untils;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import app.storage.AppPaths;

import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.doctormrb.common.settings.ConfigProvider;
import com.landatro.doctormrb.view.dialog.CustomDialog;
import com.landatro.mociredoctor.AppUpdateManager.AppVersion;
import com.dorredor.baseframe.BaseApplication;
import com.dorredor.baseframe.utils.AppUpdateManager;
import com.dorredor.baseframe.utils.NetworkUtils;
import com.dorredor.baseframe.utils.SpUtils;

import java.util.HashMap;

/**
 * 检测更新帮助类
 */
public class AppUpdateHelper {

    private static AppUpdateHelper instance = null;

    /**
     * Base request fields are the running version name, a fixed app code and the platform tag;
     * checkUpdate signs them before they are sent.
     */
    private HashMap<String, Object> buildCommonParams() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("appVersion", AppPaths.versionName);
        params.put("app", "491005905_2");
        params.put("plat", "AD");

        return params;
    }

    public static AppUpdateHelper getInstance() {
        if (instance == null) {
            instance = new AppUpdateHelper();
        }
        return instance;
    }

    private static CustomDialog dialog;

    public void checkUpdate(Activity activity) {
        // The listener must be set before checkVersion so that the response reaches
        // VersionCheckCallback, which keeps this activity for the later download.
        AppUpdateManager.getInstance().setUpdateListener(new VersionCheckCallback(this, activity));

        HashMap<String, Object> requiredParams = buildCommonParams();

        // The request runs against the app's current activity, while the config comes from the
        // activity passed in. currVersion supplies the path in slot 0 and the second request
        // argument in slot 1.
        AppUpdateManager.getInstance().checkVersion(BaseApplication.currentActivity, ConfigProvider.getInstance().getConfig(activity), ApiEndpoints.buildUrl(ApiEndpoints.currVersion[0]), ApiEndpoints.currVersion[1], RequestParams.buildSignedParams(requiredParams));
    }

    static void showUpdateDialog(final AppVersion version) {
        CustomDialog.Builder builder = new CustomDialog.Builder(BaseApplication.currentActivity);
        builder.setTitle("版本更新");
        builder.setMessage("版本更新功能展示：\n\n" + version.getUpdateMsg());
        builder.setEnsureButton("稍后", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                //WIFI下自动下载最新的版本
                //在wifi下 自动下载已打开
                if (NetworkUtils.isWifi() && SpUtils.getDefault().getBoolean("surecheckwlan")) {
                    // The later button only downloads on Wi-Fi when the stored surecheckwlan flag
                    // is true; otherwise closing the dialog does nothing more. Both buttons cast
                    // the current activity to FragmentActivity, so it must be one.
                    requestPermissionAndDownload((FragmentActivity) BaseApplication.currentActivity, version, false);
                }
            }
        });
        builder.setCancelButton("立即更新", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                requestPermissionAndDownload((FragmentActivity) BaseApplication.currentActivity, version, true);
            }
        });
        dialog = builder.buildTwoButtonDialog();
        dialog.show();
    }

    public static void requestPermissionAndDownload(FragmentActivity activity, AppVersion version, boolean force) {

        RxPermissions requester = new RxPermissions(activity);
        requester.request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}).subscribe(new PermissionGrantedAction(activity, version), new PermissionDeniedAction(activity, version));
    }
}
