/*
 * Observer for a refresh of the consult order. Like ConsultOrderCallback, it passes a response's
 * ConsultOrderVo to showConsultInfo only when isDataRight holds, and otherwise ignores the
 * response.
 */
package com.landatro.doctormrb.rongcloud.activity;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.BaseObserver;
import com.landatro.doctormrb.rongcloud.bean.ConsultOrderVo;

class ConsultOrderRefreshCallback extends BaseObserver<BaseModel<ConsultOrderVo>> {
    final ConversationActivity activity;

    ConsultOrderRefreshCallback(ConversationActivity activity, Context context) {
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
