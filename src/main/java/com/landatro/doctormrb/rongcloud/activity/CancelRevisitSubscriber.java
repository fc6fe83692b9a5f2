/*
 * Handles the reply to cancelling a revisit order. On a right reply whose data is true, it sets
 * the activity's furthConsult status to -540, hides the more button and the input panel, clears
 * shouldRefreshStatus, sends the cancel notice into the conversation and posts a canclenetrevisit
 * event on the EventBus. Any other reply only shows a failure toast.
 */
package com.landatro.doctormrb.rongcloud.activity;

import android.content.Context;
import android.view.View;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.im.helper.RongHelper;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.doctormrb.untils.NamedValue;
import com.dorredor.baseframe.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

class CancelRevisitSubscriber extends LoadingObserver<BaseModel<Boolean>> {
        final ConversationActivity activity;
        final LoginDto loginDto;

        CancelRevisitSubscriber(ConversationActivity conversationActivity, Context context, LoginDto loginDto) {
            super(context);
            this.activity = conversationActivity;
            this.loginDto = loginDto;
        }

        @Override
        public void onNext(BaseModel<Boolean> baseModel) {
            super.onNext(baseModel);
            // The data is unboxed with booleanValue, so a reply marked right with false data
            // counts as failure.
            if (baseModel.isDataRight() && baseModel.getData().booleanValue()) {
                this.activity.furthConsult.setStatus("-540");
                this.activity.singIvMore.setVisibility(View.GONE);
                this.activity.showInputPanel(false);
                this.activity.shouldRefreshStatus = false;
                // Index 1 of the cancel dialog's causes is the notice text; after the "other" path
                // in CancelReasonClickListener it is the refund notice containing the typed
                // reason, passed here both as the text and as the last argument.
                RongHelper.getInstance().sendNetRevisitText((String) this.activity.cancelDialog.getCauses().get(1), this.loginDto, this.activity.targetId, (String) this.activity.cancelDialog.getCauses().get(1));
                // Other screens subscribed to NamedValue events learn of the cancellation through
                // the canclenetrevisit key.
                EventBus.getDefault().post(new NamedValue("canclenetrevisit", ""));
                return;
            }
            ToastUtils.show("取消复诊单失败！");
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
