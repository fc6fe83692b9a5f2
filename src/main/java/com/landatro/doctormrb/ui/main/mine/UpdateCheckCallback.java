package com.landatro.doctormrb.ui.main.mine;

import com.landatro.mociredoctor.AppUpdateManager.AppVersion;

/**
 * Outcome of an update check: either a version to offer or a failure that carries no detail.
 */
public interface UpdateCheckCallback {
    void onUpdateAvailable(AppVersion version);

    void onUpdateCheckFailed();
}
