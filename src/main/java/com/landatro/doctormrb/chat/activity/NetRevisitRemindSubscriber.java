/*
 * Handles, under a loading observer, the reply to a remind-next-patient request. When
 * isDataRight() holds, it shows a success toast and posts a remindnextpatient event; otherwise it
 * shows a failure toast.
 */
package com.landatro.doctormrb.chat.activity;

import android.content.Context;

import app.model.KeyValue;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.services.netrevisit.bean.ListFurthConsult;
import com.dorredor.baseframe.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

class NetRevisitRemindSubscriber extends LoadingObserver<BaseModel<ListFurthConsult>> {

    final NetRevistConversationActivity activity;

    NetRevisitRemindSubscriber(NetRevistConversationActivity activ, Context context) {
        super(context);
        activity = activ;
    }

    @Override
    public void onNext(BaseModel<ListFurthConsult> listFurthConsultBaseModel) {
        // The superclass handles the reply before any toast or event here.
        super.onNext(listFurthConsultBaseModel);
        if (listFurthConsultBaseModel.isDataRight()) {
            // Success uses a long toast and failure a short one.
            ToastUtils.showLong("提醒下一位患者成功！");
            // The event key is the only payload; its value is an empty string.
            EventBus.getDefault().post(new KeyValue("remindnextpatient", ""));
        } else {
            ToastUtils.show("提醒下一位患者失败！");
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        super.onSubscribe(disposable);
    }
}
