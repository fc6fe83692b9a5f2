/*
 * Starts the stored intent from the fragment once the IM call succeeds. On error the intent is
 * dropped with no feedback.
 */
package com.landatro.doctormrb.ui.main.home;

import android.content.Intent;

import com.tencent.imsdk.TIMCallBack;

class StartActivityCallback implements TIMCallBack {
    private final Intent intent;
    private final HomeFragment fragment;

    StartActivityCallback(HomeFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public void onSuccess() {
        fragment.startActivity(intent);
    }

    @Override
    public void onError(int i, String s) {

    }
}
