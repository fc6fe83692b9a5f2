/*
 * Asks the given activity for camera and external-storage read permission and, through
 * CameraCaptureCallback, opens the camera once both are granted. Labels and descriptions for the
 * permission prompt are put in PermissionUtils.extras first.
 */
package com.landatro.doctormrb.untils;

import android.Manifest;
import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.JXZLDoctor.hessian.R;
import com.dorredor.baseframe.utils.PermissionUtils;

class CameraPermissionTask implements Runnable {
    final PhotoHelper permissionHelper;
    final Activity activity;
    CameraPermissionTask(PhotoHelper permissionHelper, Activity activity) {
        this.permissionHelper=permissionHelper;
        this.activity=activity;
    }

    @Override
    public void run() {
        // extras is static and shared, so entries from an earlier request are removed before the
        // new ones go in.
        PermissionUtils.extras.clear();
        PermissionUtils.extras.put(activity.getString(R.string.photo_permission), activity.getString(R.string.photo_permission_desc));
        PermissionUtils.extras.put(activity.getString(R.string.write_external_storage_permission), activity.getString(R.string.image_write_external_storage_permission_desc));
        // The activity must be a FragmentActivity, or this cast throws.
        PermissionUtils.requestPermissions((FragmentActivity) activity,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                new CameraCaptureCallback(this));
    }
}
