/*
 * Handles the reply to completing a revisit order: on a right reply with true data it asks the
 * activity to complete the consult and then posts a completenetrevisit event on the EventBus;
 * otherwise it shows a failure toast.
 */
package com.landatro.doctormrb.rongcloud.activity;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.untils.NamedValue;
import com.dorredor.baseframe.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

class CompleteRevisitSubscriber extends LoadingObserver<BaseModel<Boolean>> {
        final ConversationActivity activity;

        CompleteRevisitSubscriber(ConversationActivity conversationActivity, Context context) {
            super(context);
            this.activity = conversationActivity;
        }

        @Override
        public void onNext(BaseModel<Boolean> baseModel) {
            super.onNext(baseModel);
            if (baseModel.isDataRight() && baseModel.getData().booleanValue()) {
                // completeConsult runs before the event is posted, so listeners see the activity
                // already updated.
                this.activity.completeConsult();
                EventBus.getDefault().post(new NamedValue("completenetrevisit", ""));
                return;
            }
            // Shown both when the reply is not marked right and when its data is false.
            ToastUtils.show("完成复诊单失败！");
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
