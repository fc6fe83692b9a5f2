package com.landatro.doctormrb.ui.main.home;

import app.signet.i;

class ClientIdCallback implements i {

    private final CaLoginCallback caLoginCallback;

    ClientIdCallback(CaLoginCallback caLoginCallback) {
        this.caLoginCallback = caLoginCallback;
    }

    @Override
    public void a(String signResult) {
        // Sends signResult through the static HomeFragment.sendCaSignResult, like RefreshCallback.
        HomeFragment.sendCaSignResult(signResult);
    }
}
