package com.landatro.doctormrb.ui.main.mine;

import com.landatro.mociredoctor.AppUpdateManager.AppVersion;

/**
 * What the Mine tab hears back: a version to offer, or the end of a logout request.
 */
public interface UpdateCheckCallback {
    void onUpdateAvailable(AppVersion version);

    void onLogoutFinished();
}
