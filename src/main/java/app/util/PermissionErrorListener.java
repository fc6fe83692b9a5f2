/*
 * Reports any error from the click-driven permission stream as onDenied; after an error that
 * stream delivers no more clicks.
 */
package app.util;

import io.reactivex.functions.Consumer;

final class PermissionErrorListener implements Consumer<Throwable> {
    final GpsUtils.PermissionCallback listener;

    PermissionErrorListener(GpsUtils.PermissionCallback listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Throwable error) throws Exception {
        listener.onDenied();
    }
}
