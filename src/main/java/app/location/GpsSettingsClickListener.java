/*
 * Handles the confirm button of the GPS prompt by opening the system location settings screen with
 * startActivityForResult. The stored request code is what the activity receives in
 * onActivityResult when that screen closes.
 */
package app.location;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import app.util.GpsUtils;

final class GpsSettingsClickListener implements DialogInterface.OnClickListener {
    final AppCompatActivity activity;
    final int requestCode;

    GpsSettingsClickListener(AppCompatActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        GpsUtils.openGpsSettings(activity, requestCode);
    }
}
