/*
 * Handles the update dialog's positive button by passing that dialog's AppVersion to the caller's
 * UpdateCallback. It does not start a download itself.
 */
package com.landatro.mociredoctor.AppUpdateManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 确认回调
 */
class UpdateConfirmListener implements MaterialDialog.SingleButtonCallback {
    private final AppUpdater updater;
    private final UpdateCallback callback;
    private final AppVersion version;

    UpdateConfirmListener(AppUpdater updater, UpdateCallback callback, AppVersion version) {
        this.updater = updater;
        this.callback = callback;
        this.version = version;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        callback.onUpdateConfirmed(version);
    }
}
