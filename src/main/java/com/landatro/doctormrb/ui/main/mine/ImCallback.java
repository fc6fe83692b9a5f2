/*
 * Receives the success and error outcome of a UI-kit call for the Mine fragment; neither path
 * changes any state.
 */
package com.landatro.doctormrb.ui.main.mine;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

class ImCallback implements IUIKitCallBack {
    final MineFragment fragment;
    ImCallback(MineFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void onError(String module, int errCode, String errMsg) {

    }
}
