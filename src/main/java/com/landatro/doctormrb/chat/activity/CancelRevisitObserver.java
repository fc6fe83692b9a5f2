/*
 * Applies the result of cancelling a net revisit to the NetRevistConversationActivity. A valid
 * response with a true payload marks the consult "-540" and refreshes the chat if its fragment
 * exists. It also hides the more icon and the time group, sends a chat text, and notifies other
 * screens through EventBus and RnEventEmitter. Any other outcome shows a failure toast.
 */
package com.landatro.doctormrb.chat.activity;

import android.content.Context;
import android.view.View;

import app.model.KeyValue;

import com.landatro.doctormrb.RnEventEmitter;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.im.ImManager;
import com.dorredor.baseframe.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

class CancelRevisitObserver extends LoadingObserver<BaseModel<Boolean>> {
    final NetRevistConversationActivity activity;

    CancelRevisitObserver(NetRevistConversationActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }


    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
    }

    @Override
    public void onNext(BaseModel<Boolean> response) {
        super.onNext(response);
        if (response.isDataRight()) {
            if (response.getData()) {
                activity.furthConsult.setStatus("-540");
                if (activity.conversationFragment != null) {
                    activity.conversationFragment.refresh(); // 刷新聊天界面
                }
                // statusUpdatePending is cleared only on a confirmed cancellation; both failure
                // paths leave it unchanged.
                activity.statusUpdatePending = false;
                activity.singIvMore.setVisibility(View.GONE);
                activity.timeGroup.setVisibility(View.GONE);
                // The text sent is the element at index 1 of the reason dialog's causes list, cast
                // to String. That list must therefore hold at least two entries, with a String at
                // index 1, when cancellation succeeds.
                ImManager.sendTextMessage((String) activity.reasonDialog.getCauses().get(1), activity.conversationId);
                EventBus.getDefault().post(new KeyValue("canclenetrevisit", ""));
                RnEventEmitter.sendEvent("updatescheduleList","");

            } else {
                ToastUtils.show("取消复诊单失败！");

            }
        } else {
            ToastUtils.show("取消复诊单失败！");

        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
