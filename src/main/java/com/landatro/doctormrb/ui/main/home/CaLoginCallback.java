package com.landatro.doctormrb.ui.main.home;

import app.signet.a_2;
import app.signet.f_2;
import app.signet.g_2;

class CaLoginCallback implements g_2 {

    private final HomeFragment fragment;
    private final String signType;
    private final a_2 pair;

    CaLoginCallback(HomeFragment fragment, String signType, a_2 pair) {
        this.fragment = fragment;
        this.signType = signType;
        this.pair = pair;
    }

    @Override
    public void a(String userState) {
        // Reads the fragment's caSdk client and open IDs at callback time, so caSdk must be set by
        // then.
        f_2.a().a(fragment.getContext(), signType, fragment.caSdk.getClientId(), fragment.caSdk.getOpenId(), pair.b(), new ClientIdCallback(CaLoginCallback.this));
    }

    @Override
    public void a(String errCode, String errMsg) {
        // On any error the certificate is requested with "0".
        fragment.requestCaCertificate("0");
    }
}
