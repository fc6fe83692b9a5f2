/*
 * Acts on the result of the update permission request, and only when the permission was granted. A
 * forced update downloads the APK directly in the activity; otherwise the fragment's update
 * service runs.
 */
package com.landatro.doctormrb.ui.main.mine;

import androidx.fragment.app.FragmentActivity;

import com.landatro.mociredoctor.AppUpdateManager.AppUpdater;
import com.landatro.mociredoctor.AppUpdateManager.AppVersion;

import io.reactivex.functions.Consumer;

class UpdatePermissionConsumer implements Consumer<Boolean> {
    final MineFragment fragment;
    final AppVersion version;
    final FragmentActivity activity;
    UpdatePermissionConsumer(MineFragment fragment, AppVersion version, FragmentActivity activity) {
        this.fragment = fragment;
        this.version = version;
        this.activity = activity;
    }
    @Override
    public void accept(Boolean granted) throws Exception {
        // A denial does nothing at all, so neither the download nor the service starts.
        if (granted) {
            // Treats the update as forced only for the exact string "1". A null value counts as
            // not forced.
            if(version.getForceUpdate()!=null&&version.getForceUpdate().equals("1")) {
                AppUpdater.getInstance(this.activity).downloadApk(version.getUrl(), this.activity);
            }else{
                fragment.startUpdateService(version);
            }
        }
    }
}
