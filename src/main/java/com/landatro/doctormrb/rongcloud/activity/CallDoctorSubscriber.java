/*
 * Handles the server reply to a request to phone the patient. The call panel is hidden first;
 * then, when the reply is marked right and carries a CallDoctor, a tip message is posted into the
 * private Rong conversation with the activity's target and the returned center number is dialled.
 * Otherwise a toast says the call cannot go through. Each override calls the LoadingObserver hook
 * before its own steps.
 */
package com.landatro.doctormrb.rongcloud.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.rongcloud.utils.Const;
import com.landatro.doctormrb.services.DesignMessage.TipsMessage;
import com.landatro.doctormrb.services.consult.bean.CallDoctor;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

class CallDoctorSubscriber extends LoadingObserver<BaseModel<CallDoctor>> {
        final ConversationActivity activity;

        CallDoctorSubscriber(ConversationActivity conversationActivity, Context context) {
            super(context);
            this.activity = conversationActivity;
        }

        @Override
        @SuppressLint({"MissingPermission"})
        public void onNext(BaseModel<CallDoctor> baseModel) {
            super.onNext(baseModel);
            // Hidden before the reply is checked, so the panel closes on success and failure
            // alike; onError hides it as well.
            this.activity.showCallPanel(false);
            if (baseModel.isDataRight() && baseModel.getData() != null) {
                CallDoctor callDoctor = baseModel.getData();
                JSONObject JsonContent = new JSONObject();
                // The message body is JSON with content, extra and senderUserInfo keys; extra
                // includes the consult bill id read from default shared preferences under
                // consult_billid.
                JsonContent.put("content", Const.getJsONMessage("医生给您拨打了电话", "13"));
                JsonContent.put("extra", Const.getConsultExtraMessage(this.activity.loginDto, SpUtils.getDefault().getString("consult_billid")));
                JsonContent.put("senderUserInfo", Const.getMsgUserInfo(this.activity.loginDto.getUserId(), this.activity.loginDto.getRealName()));
                TipsMessage message = new TipsMessage(JsonContent.toJSONString().getBytes());
                // Sent as a PRIVATE conversation message to targetId, with the doctor's real name
                // prefixed to the push text; the last two arguments are null.
                RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, this.activity.targetId, message, this.activity.loginDto.getRealName() + ":医生给您拨打了电话", null, null);
                // ACTION_CALL places the call directly instead of opening the dialer, which is why
                // the permission lint check is suppressed on this method.
                this.activity.startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + callDoctor.getCenterPhone())));
                return;
            }
            // Reached when the reply is not marked right or its data is null.
            ToastUtils.show("暂时无法拨通，请稍后再拨打");
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            this.activity.showCallPanel(false);
        }

        @Override
        public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
        }
    }
