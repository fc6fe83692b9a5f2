/*
 * Tencent IM callback that starts PieceConsultActivity from the fragment's home activity once the
 * call it was passed to succeeds. The error code and message are not used.
 */
package com.landatro.doctormrb.ui.main.home;

import android.content.Intent;

import com.landatro.doctormrb.services.piececonsult.PieceConsultActivity;
import com.tencent.imsdk.TIMCallBack;

class ConsultCallback implements TIMCallBack {
    final HomeFragment fragment;

    ConsultCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int i, String s) {
    }

    @Override
    public void onSuccess() {
        fragment.startActivity(new Intent(fragment.homeActivity, PieceConsultActivity.class));
    }
}
