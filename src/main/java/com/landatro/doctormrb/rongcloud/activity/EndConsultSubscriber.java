/*
 * Handles the reply to ending the consult order. On a right reply with true data, it records
 * status 200 on the activity and in shared preferences, hides the more button and input panel,
 * shows the ended state, sends a tip message into the private conversation and posts END_ORDER on
 * the EventBus. Other replies only show a failure toast.
 */
package com.landatro.doctormrb.rongcloud.activity;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.rongcloud.utils.Const;
import com.landatro.doctormrb.services.DesignMessage.TipsMessage;
import com.landatro.doctormrb.untils.NamedValue;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.EventBus;

class EndConsultSubscriber extends LoadingObserver<BaseModel<Boolean>> {
        final ConversationActivity activity;

        EndConsultSubscriber(ConversationActivity conversationActivity, Context context) {
            super(context);
            this.activity = conversationActivity;
        }

        @Override
        public void onNext(BaseModel<Boolean> baseModel) {
            super.onNext(baseModel);
            if (baseModel.isDataRight() && baseModel.getData().booleanValue()) {
                // The same 200 status is kept in memory and under consult_order_statue in
                // preferences, so both copies agree.
                this.activity.orderStatus = "200";
                SpUtils.getDefault().putString2("consult_order_statue", "200");
                this.activity.singIvMore.setVisibility(View.GONE);
                // The ended view is shown before the input panel is hidden and before the message
                // is sent.
                this.activity.showConsultEnded();
                this.activity.showInputPanel(false);
                JSONObject JsonContent = new JSONObject();
                JsonContent.put("content", Const.getJsONMessage("医生已结束订单", "11"));
                // Unlike the call tip, extra here comes from getPieceConsultExtraMessage, still
                // keyed by the stored consult bill id.
                JsonContent.put("extra", Const.getPieceConsultExtraMessage(this.activity.loginDto, SpUtils.getDefault().getString("consult_billid")));
                JsonContent.put("senderUserInfo", Const.getMsgUserInfo(this.activity.loginDto.getUserId(), this.activity.loginDto.getRealName()));
                TipsMessage message = new TipsMessage(JsonContent.toJSONString().getBytes());
                // PRIVATE message to targetId whose push text is the doctor's real name followed
                // by the ended notice; the last two arguments are null.
                RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, this.activity.targetId, message, this.activity.loginDto.getRealName() + ":医生已结束订单", null, null);
                // Posted last, after the local state and chat message, under the END_ORDER key.
                EventBus.getDefault().post(new NamedValue("END_ORDER", ""));
                return;
            }
            // Covers both a reply that is not marked right and one whose data is false.
            ToastUtils.show("结束订单失败！");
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
