/*
 * Receives an error from the stream it is subscribed to and still downloads the APK at the
 * version's URL through AppUpdater. The throwable is not inspected, so a failed stream leads to
 * the same download that UpdateConsumer starts only on true.
 */
package com.landatro.doctormrb.ui.main.home;

import androidx.fragment.app.FragmentActivity;

import com.landatro.mociredoctor.AppUpdateManager.AppUpdater;
import com.landatro.mociredoctor.AppUpdateManager.AppVersion;

import io.reactivex.functions.Consumer;

class UpdateErrorConsumer implements Consumer<Throwable> {

    private final HomeFragment fragment;
    private final FragmentActivity activity;
    private final AppVersion version;

    UpdateErrorConsumer(HomeFragment fragment, FragmentActivity activity, AppVersion version) {
        this.fragment = fragment;
        this.activity = activity;
        this.version = version;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        AppUpdater.getInstance(activity).downloadApk(version.getUrl(), activity);
    }
}
