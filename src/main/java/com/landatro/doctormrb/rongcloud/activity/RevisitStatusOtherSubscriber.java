/*
 * Handles the reply to updating a revisit order's secondary status: on a right reply with true
 * data it copies the statusOther value from the request params into the activity's furthConsult,
 * and otherwise it shows a failure toast.
 */
package com.landatro.doctormrb.rongcloud.activity;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.dorredor.baseframe.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

class RevisitStatusOtherSubscriber extends LoadingObserver<BaseModel<Boolean>> {
        final ConversationActivity activity;
        final HashMap params;

        RevisitStatusOtherSubscriber(ConversationActivity conversationActivity, Context context, HashMap hashMap) {
            super(context);
            this.activity = conversationActivity;
            this.params = hashMap;
        }

        @Override
        public void onNext(BaseModel<Boolean> baseModel) {
            super.onNext(baseModel);
            if (baseModel.isDataRight() && baseModel.getData().booleanValue()) {
                try {
                    // The value is read from the params the subscriber was built with, so the
                    // local model takes the value that was sent.
                    this.activity.furthConsult.setStatusOther((String) this.params.get("statusOther"));
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            // Covers both a reply that is not marked right and one whose data is false.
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
