/*
 * Handles the camera permission result for CameraPermissionTask. When every permission is granted,
 * it opens the system camera on the task's activity with request code 2.
 */
package com.landatro.doctormrb.untils;

import android.content.Intent;
import android.provider.MediaStore;

import com.dorredor.baseframe.utils.PermissionUtils;

import java.util.List;

class CameraCaptureCallback implements PermissionUtils.PermissionResultCallback {
    final CameraPermissionTask helper;

    CameraCaptureCallback(CameraPermissionTask helper) {
        this.helper = helper;
    }

    @Override
    public void onPermissionResult(boolean allGranted, List<String> permissions, List<String> grantResults) {
        if (allGranted) {
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera starts only when some activity resolves the intent, which avoids
            // ActivityNotFoundException on devices with no camera app.
            if (captureIntent.resolveActivity(helper.activity.getPackageManager()) != null) {
                helper.activity.startActivityForResult(captureIntent, 2);
            }
        }
    }
}
