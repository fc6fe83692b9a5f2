/*
 * Asks for camera and external-storage read permission with the same prompt labels as
 * CameraPermissionTask, but hands the result to a StartActivityCallback built from this task.
 */
package com.landatro.doctormrb.untils;

import android.Manifest;
import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.JXZLDoctor.hessian.R;
import com.dorredor.baseframe.utils.PermissionUtils;

class StoragePermissionTask implements Runnable {
    final PhotoHelper permissionHelper;
    final Activity activity;
    StoragePermissionTask(PhotoHelper permissionHelper,Activity activity){
        this.permissionHelper=permissionHelper;
        this.activity=activity;
    }

    @Override
    public void run() {
        // The static extras map is cleared first so labels from an earlier request do not carry
        // over.
        PermissionUtils.extras.clear();
        PermissionUtils.extras.put(activity.getString(R.string.photo_permission), activity.getString(R.string.photo_permission_desc));
        PermissionUtils.extras.put(activity.getString(R.string.write_external_storage_permission), activity.getString(R.string.image_write_external_storage_permission_desc));
        // Casts to FragmentActivity, so the activity passed in must be one.
        PermissionUtils.requestPermissions((FragmentActivity) activity,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                new StartActivityCallback(this));
    }
}
