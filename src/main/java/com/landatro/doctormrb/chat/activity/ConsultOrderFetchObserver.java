/*
 * Observes the request that fetches a consult order and passes the order on to the activity when
 * the response is valid.
 */
package com.landatro.doctormrb.chat.activity;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.BaseObserver;
import com.landatro.doctormrb.rongcloud.bean.ConsultOrderVo;

class ConsultOrderFetchObserver extends BaseObserver<BaseModel<ConsultOrderVo>> {
    final ConsultConversationActivity activity;

    ConsultOrderFetchObserver(ConsultConversationActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(BaseModel<ConsultOrderVo> model) {
        // A response that fails isDataRight is dropped here with no message, and
        // handleConsultOrder is not called.
        if (model.isDataRight()) {
            activity.handleConsultOrder(model.getData());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors go only to BaseObserver's own handling; the activity is not told.
        super.onError(e);
    }
}
