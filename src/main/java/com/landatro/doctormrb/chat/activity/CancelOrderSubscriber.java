/*
 * Handles the server reply to an order cancel request for ConsultConversationActivity. A valid,
 * true reply hides singIvMore and the consult extension and sets orderStatus to "500", also
 * storing it in the default SpUtils store under consult_order_statue. It then ends the consult,
 * tells the fragment, sends the cancellation message and posts CANCLE_ORDER. Otherwise a failure
 * toast is shown.
 */
package com.landatro.doctormrb.chat.activity;

import android.content.Context;
import android.view.View;

import app.model.KeyValue;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.im.ImManager;
import com.landatro.doctormrb.rongcloud.utils.Const;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

class CancelOrderSubscriber extends LoadingObserver<BaseModel<Boolean>> {
    final   ConsultConversationActivity activity;

    CancelOrderSubscriber(ConsultConversationActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(BaseModel<Boolean> booleanBaseModel) {
        super.onNext(booleanBaseModel);
        if (booleanBaseModel.isDataRight() && booleanBaseModel.getData()) {
            activity.singIvMore.setVisibility(View.GONE);
            activity.hideConsultExtension();
            activity.orderStatus = "500";
            SpUtils.getDefault().putString2("consult_order_statue", "500");
            activity.onConsultEnded();
            if (null != activity.conversationFragment) activity.conversationFragment.onOrderCancelled();
            //在会话中发送咨询已取消的自定义消息
            ImManager.sendCustomMessageWithCallback(Const.getJsONMessage(activity.cancelOrderDialog.getCause() + "本次咨询已取消，如果您支付了费用，系统会为您自动退款", "746", activity.consultId).toString(), activity.consultId, null);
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
