package com.landatro.doctormrb.ui.main.home;

import app.signet.CertDownloadListener;

import com.dorredor.baseframe.utils.SpUtils;

class ServeModuleCallback implements CertDownloadListener {
    private final HomeFragment fragment;
    private final String status;

    ServeModuleCallback(HomeFragment fragment, String s) {
        this.fragment = fragment;
        this.status = s;
    }

    @Override
    public void onCertDownloaded() {
        // Only status "1" sets the net-revisit serve module and calls presenter.openConsult. A null status
        // would throw here.
        if (status.equals("1")) {
            SpUtils.getDefault().putString2("servemodule", "servemodule_netrevisit");

            fragment.presenter.openConsult(fragment.loginInfo);
        }
    }
}
