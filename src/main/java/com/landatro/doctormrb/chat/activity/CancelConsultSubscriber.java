/*
 * Handles the server reply to a consultation cancel request for ConsultConversationActivity. A
 * valid reply whose data is true hides singIvMoreNew and the consult extension, notifies the
 * fragment and sets orderStatus to "500". It then ends the consult, sends a cancellation custom
 * message into the conversation and posts a CANCLE_ORDER event on EventBus. Any other reply only
 * shows a failure toast.
 */
package com.landatro.doctormrb.chat.activity;

import android.content.Context;
import android.view.View;

import app.model.KeyValue;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.im.ImManager;
import com.landatro.doctormrb.rongcloud.utils.Const;
import com.dorredor.baseframe.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

class CancelConsultSubscriber extends LoadingObserver<BaseModel<Boolean>> {
    final   ConsultConversationActivity activity;

    CancelConsultSubscriber(ConsultConversationActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(BaseModel<Boolean> baseModel) {

        super.onNext(baseModel);
        if (baseModel.isDataRight() && baseModel.getData()) {
            activity.singIvMoreNew.setVisibility(View.GONE);
            activity.hideConsultExtension();
            if (null != activity.conversationFragment)
                activity.conversationFragment.onOrderCancelled();
            activity.orderStatus = "500";
            activity.onConsultEnded();
            //在会话中发送咨询已取消的自定义消息
            ImManager.sendCustomMessage(Const.getJsONMessage(activity.cancelOrderDialog.getCause() + "本次咨询已取消，如果您支付了费用，系统会为您自动退款", "746", activity.consultId).toJSONString(), activity.consultId,
                    activity.cancelOrderDialog.getCause() + "本次咨询已取消，如果您支付了费用，系统会为您自动退款");
            EventBus.getDefault().post(new KeyValue("CANCLE_ORDER", ""));
        } else {
            ToastUtils.show("取消订单失败！");
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
    }
}
