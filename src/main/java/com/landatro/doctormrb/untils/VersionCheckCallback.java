/*
 * Parses the version-check response with fastjson and chooses which dialog to show. A forceUpdate
 * value of 1 goes to AppUpdater's dialog with a ForceUpdateCallback. Any other value, including an
 * empty or missing one, goes to AppUpdateHelper's two-button dialog. A null response is ignored,
 * and the activity from checkUpdate is kept for the later download.
 */
package com.landatro.doctormrb.untils;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.landatro.mociredoctor.AppUpdateManager.AppUpdater;
import com.landatro.mociredoctor.AppUpdateManager.AppVersion;
import com.dorredor.baseframe.utils.StringUtils;
import com.dorredor.baseframe.utils.AppUpdateManager;

class VersionCheckCallback implements AppUpdateManager.VersionUpdateListener {

    final AppUpdateHelper helper;
    final Activity activity;

    VersionCheckCallback(AppUpdateHelper helper, Activity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void onUpdateData(String data) {
        if (data == null) {
            return;
        }
        AppVersion version = JSON.parseObject(data, AppVersion.class);
        if (!StringUtils.isEmpty(version.getForceUpdate()) && version.getForceUpdate().equals("1")) {
            AppUpdater.getInstance(activity).showUpdateDialog(version, activity, new ForceUpdateCallback(this));
        } else
            AppUpdateHelper.showUpdateDialog(version);
    }
}
