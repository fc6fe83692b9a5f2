/*
 * Handles the response after the doctor starts a video. Success hides the input panel, and a
 * response failing isDataRight shows a failure toast.
 */
package com.landatro.doctormrb.rongcloud.activity;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.BaseObserver;
import com.dorredor.baseframe.utils.ToastUtils;

/**
 * 医生发起视频结果回调
 */
class StartVideoCallback extends BaseObserver<BaseModel<Boolean>> {
    final ConversationActivity activity;

    StartVideoCallback(ConversationActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(BaseModel<Boolean> booleanBaseModel) {
        // Unlike ReserveSettingCallback, this does not check the Boolean data, so a false payload
        // that passes isDataRight still counts as success.
        if (booleanBaseModel.isDataRight()) {
            activity.showInputPanel(false);
        } else {
            ToastUtils.show("发起视频失败！");
        }
    }
}
