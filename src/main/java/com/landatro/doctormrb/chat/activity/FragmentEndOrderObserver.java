/*
 * Handles the server's reply to an end-order request in a consult conversation. A confirmed true
 * result marks the order finished with status "200" in both the activity and shared preferences,
 * hides the more button and order options, and calls onConsultEnded. It then refreshes the chat,
 * sends the consult group a custom IM message, and posts END_ORDER on EventBus. Any other reply
 * shows a failure toast. onSubscribe and onError only defer to LoadingObserver.
 */
package com.landatro.doctormrb.chat.activity;

import android.content.Context;
import android.view.View;

import app.model.KeyValue;

import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.im.ImManager;
import com.landatro.doctormrb.rongcloud.utils.Const;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * 该类表示ConsultConversationActivity中问诊订单结束观察者。
 */
class FragmentEndOrderObserver extends LoadingObserver<BaseModel<Boolean>> {
    final ConsultConversationActivity activity;

    FragmentEndOrderObserver(ConsultConversationActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * 当订阅成功时调用。
     *
     * @param d 一次性订阅对象。
     */
    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
    }

    /**
     * 处理从订阅的观察者接收到的结果。
     *
     * @param response 来自观察者的解析响应。
     */
    @Override
    public void onNext(BaseModel<Boolean> response) {
        // The base class handles the reply first, before any local state changes.
        super.onNext(response);
        // The local state changes only when the server confirms with true. A bad reply and a false
        // value both end in the failure toast.
        if (response.isDataRight() && response.getData()) {
            // 订单已结束：更新状态，并发送自定义消息告知订单已结束
            activity.orderStatus = "200";
            // Also stored under "consult_order_statue", so code reading preferences sees the ended
            // order, not only this activity instance.
            SpUtils.getDefault().putString2("consult_order_statue", "200");
            // The more button is hidden once the order is ended.
            activity.singIvMoreNew.setVisibility(View.GONE);
            activity.clearOrderOptions();
            activity.onConsultEnded();

            // The fragment may be null, in which case the refresh is skipped.
            if (activity.conversationFragment != null) {
                activity.conversationFragment.refresh(); // 刷新聊天界面
            }
            // The consult id is used both inside the custom message and as the send target. The
            // callback is null, so a failed send is not seen here.
            ImManager.sendCustomMessageWithCallback(Const.getJsONMessage("医生已结束订单", String.valueOf(745), activity.consultId).toString(), activity.consultId, (V2TIMSendCallback) null);
            // Sent last, after the panel is closed and the chat is refreshed.
            EventBus.getDefault().post(new KeyValue("END_ORDER", ""));
        } else {
            ToastUtils.show("结束订单失败！");
        }
    }

    /**
     * 当发生错误时调用。
     *
     * @param e 抛出的异常。
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
