/*
 * Adapts PermissionX's RequestCallback to the caller's PermissionResultCallback.
 */
package com.dorredor.baseframe.utils;

import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

/**
 * Hands PermissionX's result to the caller's PermissionResultCallback.
 */
final class PermissionResultAction implements RequestCallback {
    final PermissionUtils.PermissionResultCallback callback;

    PermissionResultAction(PermissionUtils.PermissionResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        // With a null callback the result is dropped, and the grant and denial lists are passed on
        // unchanged.
        if (callback != null) {
            callback.onPermissionResult(allGranted, grantedList, deniedList);
        }
    }
}
