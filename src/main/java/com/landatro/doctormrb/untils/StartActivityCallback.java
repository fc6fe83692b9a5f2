/*
 * Permission callback tied to a StoragePermissionTask. When every requested permission is granted,
 * it starts an ACTION_PICK over external images from that task's activity. A partial or full
 * refusal starts nothing and reports nothing.
 */
package com.landatro.doctormrb.untils;

import android.content.Intent;
import android.provider.MediaStore;

import com.dorredor.baseframe.utils.PermissionUtils;

import java.util.List;

/**
 * Opens the image gallery once the storage and camera permissions are granted; the picked image
 * returns with request code 1.
 */
class StartActivityCallback implements PermissionUtils.PermissionResultCallback {
    final StoragePermissionTask helper;

    StartActivityCallback(StoragePermissionTask helper) {
        this.helper = helper;
    }

    @Override
    public void onPermissionResult(boolean allGranted, List<String> permissions, List<String> denied) {
        if (allGranted) {
            Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pickIntent.setType("image/*");
            helper.activity.startActivityForResult(pickIntent, 1);
        }
    }
}
