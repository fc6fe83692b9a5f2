/*
 * Maps the Boolean from the one-time location permission request onto the callback: true calls
 * onGranted and false calls onNotGranted.
 */
package app.util;

import io.reactivex.functions.Consumer;

final class PermissionResultConsumer implements Consumer<Boolean> {
    final GpsUtils.PermissionCallback listener;

    PermissionResultConsumer(GpsUtils.PermissionCallback listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Boolean granted) throws Exception {
        if (granted) {
            listener.onGranted();
        } else {
            listener.onNotGranted();
        }
    }
}
