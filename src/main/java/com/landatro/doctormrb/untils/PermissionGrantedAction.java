/*
 * Result consumer for the storage permission request. It starts the package download through
 * AppUpdater only when the request reports true; a false result, where the permission was refused,
 * ends the flow with no download.
 */
package com.landatro.doctormrb.untils;

import androidx.fragment.app.FragmentActivity;

import com.landatro.mociredoctor.AppUpdateManager.AppUpdater;
import com.landatro.mociredoctor.AppUpdateManager.AppVersion;

import io.reactivex.functions.Consumer;

final class PermissionGrantedAction implements Consumer<Boolean> {

    final FragmentActivity activity;
    final AppVersion version;

    PermissionGrantedAction(FragmentActivity activity, AppVersion version) {
        this.activity = activity;
        this.version = version;
    }

    @Override
    public void accept(Boolean result) throws Exception {
        if (result) {
            AppUpdater.getInstance(activity).downloadApk(version.getUrl(), activity);
        }
    }
}
