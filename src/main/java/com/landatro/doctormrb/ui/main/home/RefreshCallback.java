package com.landatro.doctormrb.ui.main.home;

import app.signet.i;

class RefreshCallback implements i {
    private final HomeFragment fragment;

    RefreshCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(String result) {
        // The result goes to the static sendCaSignResult, not through this fragment instance.
        HomeFragment.sendCaSignResult(result);
    }
}
