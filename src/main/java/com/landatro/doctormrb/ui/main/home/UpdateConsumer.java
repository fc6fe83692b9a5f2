/*
 * Receives the Boolean result of a permission request. When it is true, AppUpdater downloads the
 * APK at the version's URL for the given activity. A false result does nothing, and the stored
 * fragment is not read.
 */
package com.landatro.doctormrb.ui.main.home;

import androidx.fragment.app.FragmentActivity;

import com.landatro.mociredoctor.AppUpdateManager.AppUpdater;
import com.landatro.mociredoctor.AppUpdateManager.AppVersion;

import io.reactivex.functions.Consumer;

class UpdateConsumer implements Consumer<Boolean> {

    private final HomeFragment fragment;
    private final FragmentActivity activity;
    private final AppVersion version;

    UpdateConsumer(HomeFragment fragment, FragmentActivity activity, AppVersion version) {
        this.fragment = fragment;
        this.activity = activity;
        this.version = version;
    }

    @Override
    public void accept(Boolean granted) throws Exception {
        if (granted) {
            AppUpdater.getInstance(activity).downloadApk(version.getUrl(), activity);
        }
    }
}
