/*
 * Observes a consult order response and passes the order to the activity's handleConsultOrder when
 * the response is valid.
 */
package com.landatro.doctormrb.chat.activity;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.BaseObserver;
import com.landatro.doctormrb.rongcloud.bean.ConsultOrderVo;

class ConsultOrderObserver extends BaseObserver<BaseModel<ConsultOrderVo>> {
    final ConsultConversationActivity activity;

    ConsultOrderObserver(ConsultConversationActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(BaseModel<ConsultOrderVo> model) {
        // Responses that fail isDataRight are ignored here, with no toast and no activity call.
        if (model.isDataRight()) {
            activity.handleConsultOrder(model.getData());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Failures are left wholly to BaseObserver.
        super.onError(e);
    }
}
