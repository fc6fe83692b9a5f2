/*
 * Passes each signing result unchanged to HomeFragment's static sendCaSignResult, the same target
 * that ClientIdCallback uses.
 */
package com.landatro.doctormrb.ui.main.home;

import app.signet.SignListener;

class RefreshCallback implements SignListener {
    private final HomeFragment fragment;

    RefreshCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSigned(String result) {
        HomeFragment.sendCaSignResult(result);
    }
}
