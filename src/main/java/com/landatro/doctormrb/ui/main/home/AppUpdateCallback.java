/*
 * When the update manager reports a confirmed update, asks the owning HomeFragment to download
 * that version with its current activity, passing false as the last argument.
 */
package com.landatro.doctormrb.ui.main.home;

import com.landatro.mociredoctor.AppUpdateManager.AppVersion;
import com.landatro.mociredoctor.AppUpdateManager.UpdateCallback;

class AppUpdateCallback implements UpdateCallback {
    private final HomeFragment fragment;

    AppUpdateCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUpdateConfirmed(AppVersion appVersion) {
        fragment.downloadUpdate(fragment.getActivity(), appVersion, false);
    }
}
