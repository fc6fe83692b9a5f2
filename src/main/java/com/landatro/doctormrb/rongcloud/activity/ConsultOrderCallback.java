/*
 * Observer for a consult order request. When the response passes isDataRight, its ConsultOrderVo
 * goes to the activity's showConsultInfo; otherwise onNext ignores the response.
 */
package com.landatro.doctormrb.rongcloud.activity;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.BaseObserver;
import com.landatro.doctormrb.rongcloud.bean.ConsultOrderVo;

class ConsultOrderCallback extends BaseObserver<BaseModel<ConsultOrderVo>> {
    final ConversationActivity activity;

    ConsultOrderCallback(ConversationActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(BaseModel<ConsultOrderVo> consultOrderVoBaseModel) {
        if (consultOrderVoBaseModel.isDataRight()) {
            activity.showConsultInfo(consultOrderVoBaseModel.getData());
        }
    }
}
