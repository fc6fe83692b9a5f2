/*
 * Handles the result of the request to remind the next patient. It first hands the response to
 * LoadingObserver's onNext. On isDataRight it shows a long success toast and posts a
 * remindnextpatient NamedValue on the EventBus; otherwise it shows a failure toast.
 */
package com.landatro.doctormrb.rongcloud.activity;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.services.netrevisit.bean.ListFurthConsult;
import com.landatro.doctormrb.untils.NamedValue;
import com.dorredor.baseframe.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 提醒下一位患者结果回调
 */
class RemindNextPatientCallback extends LoadingObserver<BaseModel<ListFurthConsult>> {
    final ConversationActivity activity;

    RemindNextPatientCallback(ConversationActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(BaseModel<ListFurthConsult> listFurthConsultBaseModel) {
        // The super call comes before the check, so the base class sees every response, including
        // failed ones.
        super.onNext(listFurthConsultBaseModel);
        if (listFurthConsultBaseModel.isDataRight()) {
            ToastUtils.showLong("提醒下一位患者成功！");
            EventBus.getDefault().post(new NamedValue("remindnextpatient", ""));
        } else {
            ToastUtils.show("提醒下一位患者失败！");
        }
    }
}
