package com.landatro.doctormrb.ui.main.home;

import app.signet.h_2;

import com.dorredor.baseframe.utils.SpUtils;

class ServeModuleCallback implements h_2 {
    private final HomeFragment fragment;
    private final String status;

    ServeModuleCallback(HomeFragment fragment, String s) {
        this.fragment = fragment;
        this.status = s;
    }

    @Override
    public void a() {
        // Only status "1" sets the net-revisit serve module and calls presenter.b. A null status
        // would throw here.
        if (status.equals("1")) {
            SpUtils.getDefault().putString2("servemodule", "servemodule_netrevisit");

            fragment.presenter.b(fragment.loginInfo);
        }
    }
}
