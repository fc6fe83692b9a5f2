/*
 * Links a user-state check to signing. Once a state arrives, it asks CossManager to sign the
 * pair's second value with the fragment's CA client and open IDs, and ClientIdCallback receives
 * the result. On error, it asks the fragment for a CA certificate with "0".
 */
package com.landatro.doctormrb.ui.main.home;

import app.signet.CossManager;
import app.signet.StringPair;
import app.signet.UserStateListener;

class CaLoginCallback implements UserStateListener {

    private final HomeFragment fragment;
    private final String signType;
    private final StringPair pair;

    CaLoginCallback(HomeFragment fragment, String signType, StringPair pair) {
        this.fragment = fragment;
        this.signType = signType;
        this.pair = pair;
    }

    @Override
    public void onUserState(String userState) {
        // The userState value is not read; any reported state leads to this sign call.
        CossManager.getInstance().sign(fragment.getContext(), signType, fragment.caSdk.getClientId(), fragment.caSdk.getOpenId(), pair.getSecond(), new ClientIdCallback(CaLoginCallback.this));
    }

    @Override
    public void onError(String errCode, String errMsg) {
        fragment.requestCaCertificate("0");
    }
}
