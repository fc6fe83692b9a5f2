/*
 * Handles a failed update permission request by still starting the update. A forced update
 * downloads the APK directly in the activity; any other update goes through the fragment's update
 * service.
 */
package com.landatro.doctormrb.ui.main.mine;

import androidx.fragment.app.FragmentActivity;

import com.landatro.mociredoctor.AppUpdateManager.AppUpdater;
import com.landatro.mociredoctor.AppUpdateManager.AppVersion;

import io.reactivex.functions.Consumer;

class UpdateErrorConsumer implements Consumer<Throwable> {
    final MineFragment fragment;
    final AppVersion version;
    final FragmentActivity activity;

    UpdateErrorConsumer(MineFragment fragment, AppVersion version, FragmentActivity activity) {
        this.fragment = fragment;
        this.version = version;
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // Only the string "1" counts as forced. A null or any other value takes the service path.
        if (version.getForceUpdate() != null && version.getForceUpdate().equals("1")) {
            AppUpdater.getInstance(this.activity).downloadApk(version.getUrl(), this.activity);
        } else {
            fragment.startUpdateService(version);
        }
    }
}
