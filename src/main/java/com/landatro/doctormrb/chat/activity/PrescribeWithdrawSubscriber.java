/*
 * After the server confirms a prescription withdrawal, updates the prescription card and sends it
 * to the current chat as a type 17 custom IM message, then shows a success toast. The card object
 * is changed in place and serialized with Gson. It is then wrapped as content beside type and
 * targetId and sent without a send callback.
 */
package com.landatro.doctormrb.chat.activity;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.BaseObserver;
import com.landatro.doctormrb.im.ImManager;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tim.uikit.DesignMessage.PrescribeMessageContent;
import com.dorredor.baseframe.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

class PrescribeWithdrawSubscriber extends BaseObserver<BaseModel<Boolean>> {
    final BaseConversationActivity activity;
    /**
     * The same card object the tap came from; onNext changes its fields directly.
     */
    final PrescribeMessageContent prescribe;

    PrescribeWithdrawSubscriber(BaseConversationActivity activ, Context context, PrescribeMessageContent prescrib) {
        super(context);
        activity = activ;
        prescribe = prescrib;
    }

    @Override
    public void onNext(BaseModel<Boolean> booleanBaseModel) {
        // Boolean.TRUE.equals treats null and false alike, so nothing happens unless the payload
        // is true.
        if (Boolean.TRUE.equals(booleanBaseModel.getData())) {//处方撤回
            //修改处方
            try {
                // Status "0" and the button label "继续编辑" (continue editing) are set before
                // serialization, so the sent JSON carries them.
                prescribe.setMedicineStatue("0");
                prescribe.setButtonInfo("继续编辑");//撤回成功，按钮名称修改
                String data = new Gson().toJson(prescribe);
                // The Gson output is reparsed into a JSONObject so it nests under content as an
                // object rather than a quoted string.
                JSONObject msgJson = new JSONObject(data);
                JSONObject json = new JSONObject();
                json.put("content", msgJson);
                json.put("type", 17);
                // Both targetId and the message receiver come from chatInfo.getId().
                json.put("targetId", activity.chatInfo.getId());
                ImManager.sendCustomMessageWithCallback(json.toString(), activity.chatInfo.getId(), (V2TIMSendCallback) null);
            } catch (JSONException e) {
                // A JSON failure is only printed, and the success toast below still shows.
                e.printStackTrace();
            }
            ToastUtils.show("处方已撤回成功");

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
