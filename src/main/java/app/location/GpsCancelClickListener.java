/*
 * Handles the cancel button of the GPS prompt by telling the given callback that no location is
 * available.
 */
package app.location;

import android.content.DialogInterface;

final class GpsCancelClickListener implements DialogInterface.OnClickListener {
    final LocationCallback callback;

    GpsCancelClickListener(LocationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        callback.onNoLocation();
    }
}
