/*
 * Permission callback for location: a grant makes the activity run its GPS check with its stored
 * location callback, and a denial or refusal does nothing.
 */
package com.landatro.doctormrb.ui.selecthospital;

import app.util.GpsUtils;

class LocationReadyListener implements GpsUtils.PermissionCallback {
  final SelectHospitalAvtivity activity;

  LocationReadyListener(SelectHospitalAvtivity activity) {
    this.activity = activity;
  }

  @Override
  public void onGranted() {
    activity.openPicker(activity.pickerCallback);
  }

  @Override
  public void onDenied() {
  }

  @Override
  public void onNotGranted() {
  }
}
