/*
 * After a successful IM login, requests the doctor's departments with the fragment's doctor
 * parameters. A login error is ignored.
 */
package com.landatro.doctormrb.ui.main.home;

import com.tencent.imsdk.TIMCallBack;

class ImLoginCallback implements TIMCallBack {
    private final HomeFragment fragment;

    ImLoginCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        fragment.presenter.loadDoctorDepts(fragment.buildDoctorParams());
    }

    @Override
    public void onError(int i, String s) {

    }
}
