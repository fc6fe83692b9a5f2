/*
 * Answers the GpsUtils permission check started in SelectPrivenceActivity.startLocation. Only a
 * grant goes on, calling requestLocation to check GPS; refusal and denial end the flow silently.
 */
package com.landatro.doctormrb.ui.selectprivence;

import app.util.GpsUtils;

class LocationPermissionCallback implements GpsUtils.PermissionCallback {
    final SelectPrivenceActivity activity;

    LocationPermissionCallback(SelectPrivenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        activity.requestLocation();
    }

    @Override
    public void onNotGranted() {
        // 无需处理
    }

    @Override
    public void onDenied() {
        // 无需处理
    }
}
