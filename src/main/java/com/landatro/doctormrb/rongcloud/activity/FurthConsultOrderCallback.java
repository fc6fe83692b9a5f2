/*
 * Observer for a follow-up consult order request. When the response passes isDataRight, its
 * FurthConsultOrderMsgVo goes to the activity's showFurthInfo; otherwise onNext ignores the
 * response.
 */
package com.landatro.doctormrb.rongcloud.activity;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.BaseObserver;
import com.landatro.doctormrb.services.netrevisit.bean.FurthConsultOrderMsgVo;

class FurthConsultOrderCallback extends BaseObserver<BaseModel<FurthConsultOrderMsgVo>> {
    final ConversationActivity activity;

    FurthConsultOrderCallback(ConversationActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(BaseModel<FurthConsultOrderMsgVo> furthConsultOrderMsgVoBaseModel) {
        if (furthConsultOrderMsgVoBaseModel.isDataRight()) {
            activity.showFurthInfo(furthConsultOrderMsgVoBaseModel.getData());
        }
    }
}
