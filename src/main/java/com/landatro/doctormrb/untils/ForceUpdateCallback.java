/*
 * Receives the confirmation from AppUpdater's forced-update dialog and sends it into the same
 * permission-then-download path as the optional dialog, using the activity held by the
 * VersionCheckCallback that created it.
 */
package com.landatro.doctormrb.untils;

import androidx.fragment.app.FragmentActivity;

import com.landatro.mociredoctor.AppUpdateManager.AppVersion;
import com.landatro.mociredoctor.AppUpdateManager.UpdateCallback;

class ForceUpdateCallback implements UpdateCallback {

    final VersionCheckCallback versionCheck;

    ForceUpdateCallback(VersionCheckCallback versionCheck) {
        this.versionCheck = versionCheck;
    }

    @Override
    public void onUpdateConfirmed(AppVersion version) {
        AppUpdateHelper.requestPermissionAndDownload((FragmentActivity) versionCheck.activity, version, false);
    }
}
