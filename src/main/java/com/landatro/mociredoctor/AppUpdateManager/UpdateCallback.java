/*
 * Receives the AppVersion the user confirmed in the update dialog.
 */
package com.landatro.mociredoctor.AppUpdateManager;

/**
 * 确认按钮回调
 */
public interface UpdateCallback {
    void onUpdateConfirmed(AppVersion version);
}
