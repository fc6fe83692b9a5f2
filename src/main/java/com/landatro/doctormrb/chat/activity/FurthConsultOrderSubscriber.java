/*
 * Passes the consult order details from a valid reply to
 * NetRevistConversationActivity.bindConsultInfo. An invalid reply is dropped without feedback.
 * Errors go to BaseObserver's handling unchanged.
 */
package com.landatro.doctormrb.chat.activity;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.BaseObserver;
import com.landatro.doctormrb.services.netrevisit.bean.FurthConsultOrderMsgVo;

class FurthConsultOrderSubscriber extends BaseObserver<BaseModel<FurthConsultOrderMsgVo>> {
    final   NetRevistConversationActivity activity;

    FurthConsultOrderSubscriber(NetRevistConversationActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(BaseModel<FurthConsultOrderMsgVo> model) {
        if (model.isDataRight()) activity.bindConsultInfo(model.getData());
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
