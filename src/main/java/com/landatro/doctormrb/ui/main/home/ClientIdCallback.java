/*
 * Passes each signing result unchanged to HomeFragment's static sendCaSignResult, with no check on
 * its content.
 */
package com.landatro.doctormrb.ui.main.home;

import app.signet.SignListener;

class ClientIdCallback implements SignListener {

    private final CaLoginCallback caLoginCallback;

    ClientIdCallback(CaLoginCallback caLoginCallback) {
        this.caLoginCallback = caLoginCallback;
    }

    @Override
    public void onSigned(String signResult) {
        HomeFragment.sendCaSignResult(signResult);
    }
}
