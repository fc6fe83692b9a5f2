/*
 * Holds one permission result until PreLoadRnDelegate invokes it from onResume, then passes it to
 * the delegate's current listener. The listener is cleared only when it returns true, so a
 * listener that returns false stays set for later results.
 */
package com.landatro.doctormrb.rn.PreLoadRnBundle;

import com.facebook.react.bridge.Callback;

class PermissionResultCallback implements Callback {

    final PreLoadRnDelegate delegate;
    final int requestCode;
    final String[] permissions;
    final int[] grantResults;

    PermissionResultCallback(PreLoadRnDelegate delegate, int requestCode, String[] permissions, int[] grantResults) {
        this.delegate = delegate;
        this.requestCode = requestCode;
        this.permissions = permissions;
        this.grantResults = grantResults;
    }

    @Override
    public void invoke(Object... args) {
        // With no listener set, the stored result is dropped without effect.
        if (delegate.permissionListener != null
                && delegate.permissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            delegate.permissionListener = null;
        }
    }
}
