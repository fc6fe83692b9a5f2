/*
 * Error consumer for the storage permission request. When the permission stream fails, it still
 * starts the package download through AppUpdater with the version's URL and the same activity.
 */
package com.landatro.doctormrb.untils;

import androidx.fragment.app.FragmentActivity;

import com.landatro.mociredoctor.AppUpdateManager.AppUpdater;
import com.landatro.mociredoctor.AppUpdateManager.AppVersion;

import io.reactivex.functions.Consumer;

final class PermissionDeniedAction implements Consumer<Throwable> {

    final FragmentActivity activity;
    final AppVersion version;

    PermissionDeniedAction(FragmentActivity activity, AppVersion version) {
        this.activity = activity;
        this.version = version;
    }

    @Override
    public void accept(Throwable result) throws Exception {
        AppUpdater.getInstance(activity).downloadApk(version.getUrl(), activity);
    }
}
