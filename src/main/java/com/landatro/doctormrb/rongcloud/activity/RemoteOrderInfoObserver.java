/*
 * Observer for a remote visit order that fills the activity's order-summary labels with the
 * patient, ward, visitor and booked time. It also shows whether the visitor has entered.
 */
package com.landatro.doctormrb.rongcloud.activity;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.BaseObserver;
import com.landatro.doctormrb.rongcloud.bean.RemoteOrderVo;

class RemoteOrderInfoObserver extends BaseObserver<BaseModel<RemoteOrderVo>> {

    final ConversationActivity activity;

    RemoteOrderInfoObserver(ConversationActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(BaseModel<RemoteOrderVo> remoteOrderVo) {
        RemoteOrderVo orderInfo = remoteOrderVo.getData();
        // Labels change only when the error code is "0" and data is present. Any other response
        // leaves the previous text on screen.
        if (remoteOrderVo.getErrCode().equals("0") && orderInfo != null) {
            activity.tv_rePatient.setText("患者：" + orderInfo.getPatientName());
            activity.tv_reWardName.setText("病房名称：" + orderInfo.getWardName());
            activity.tv_reRmName.setText("探视人：" + orderInfo.getRmPatientName());
            activity.tv_reGetTime.setText("预约时间：" + orderInfo.getGetTime());
            // A patient flag of "2" shows the entered text. Any other value, for example "1",
            // shows the not-entered text.
            if (orderInfo.getPatientFlag().equals("2")) {
                activity.tv_patientflag.setText("探视人已进入");
            } else {
                activity.tv_patientflag.setText("探视人未进入");
            }
        }

    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
