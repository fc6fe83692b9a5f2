/*
 * Handles the server's answer to cancelling the consult open in ConversationActivity and writes
 * the outcome straight into that activity's fields. On a true answer it sets the post-op menu,
 * marks the order cancelled, locks input, sends a tip into the private conversation and posts a
 * CANCLE_ORDER event. Any other answer shows a failure toast. The cause in cancelReasonDialog,
 * loginDto and targetId must already be set on the activity when the answer arrives, because they
 * are read at that point.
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
import com.dorredor.baseframe.utils.StringUtils;
import com.dorredor.baseframe.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.EventBus;

class CloseConsultObserver extends LoadingObserver<BaseModel<Boolean>> {

    final ConversationActivity activity;

    CloseConsultObserver(ConversationActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(BaseModel<Boolean> booleanBaseModel) {
        super.onNext(booleanBaseModel);
        // The response must be valid and also true. Otherwise only a failure toast is shown.
        if (booleanBaseModel.isDataRight() && booleanBaseModel.getData()) {
            // Same condition as RongCloudHelper.isPostOpEnabled: the operation flag is on and the
            // document URL is not empty.
            if (SpUtils.getDefault().getBoolean("consult_operflag") && !StringUtils.isEmpty(SpUtils.getDefault().getString("consult_operdocurl"))) {
                activity.singIvMore.setVisibility(View.VISIBLE);
                // Clearing first leaves a single menu entry even if this runs again.
                activity.menuItems.clear();
                activity.menuItems.add("术后信息");
            } else {
                // Hiding the button leaves menuItems as it was.
                activity.singIvMore.setVisibility(View.GONE);
            }

            // Status becomes "500" before the ended view is shown and input is disabled.
            activity.orderStatus = "500";
            activity.showConsultEnded();
            activity.showInputPanel(false);
            // The tip payload has the content, extra and senderUserInfo keys and is serialized
            // into the bytes that TipsMessage is built from.
            JSONObject jsonObject = new JSONObject();
            // The tip is the chosen reason followed by the refund notice. The same text is passed
            // as the push content below.
            jsonObject.put("content", Const.getJsONMessage(activity.cancelReasonDialog.getCause()
                    + "本次咨询已取消，如果您支付了费用，系统会为您自动退款", "12"));
            // The extra ties the tip to the login user and to the stored consult bill id.
            jsonObject.put("extra", Const.getConsultExtraMessage(activity.loginDto, SpUtils.getDefault().getString("consult_billid")));
            jsonObject.put("senderUserInfo", Const.getMsgUserInfo(activity.loginDto.getUserId(), activity.loginDto.getRealName()));
            TipsMessage tipsMessage = new TipsMessage(jsonObject.toJSONString().getBytes());
            RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, activity.targetId, tipsMessage, activity.cancelReasonDialog.getCause() + "本次咨询已取消，如果您支付了费用，系统会为您自动退款", null, null);
            // Other listeners learn of the cancellation through this event, posted after
            // sendMessage is called.
            EventBus.getDefault().post(new NamedValue("CANCLE_ORDER", ""));
        } else {
            // Reached for an invalid response or a false result; nothing on the activity changes.
            ToastUtils.show("取消订单失败！");
        }
    }

    /**
     * Errors and the subscription are handled by LoadingObserver unchanged.
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        super.onSubscribe(disposable);
    }
}
