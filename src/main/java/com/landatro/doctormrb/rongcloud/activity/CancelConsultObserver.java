/*
 * Handles the server reply to cancelling a consultation from ConversationActivity. On a true
 * result it marks the order as status 500 in both the activity and shared preferences, and
 * switches the screen to its ended state with the input panel hidden. It then sends a tips message
 * to the patient through RongIM and posts CANCLE_ORDER on EventBus. Any other reply only shows a
 * failure toast, and each override hands the call to LoadingObserver first.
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

class CancelConsultObserver extends LoadingObserver<BaseModel<Boolean>> {

  final ConversationActivity activity;

  CancelConsultObserver(ConversationActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onNext(BaseModel<Boolean> result) {
    super.onNext(result);
    // Both the success flag and the Boolean payload must hold; a call that succeeds but returns
    // false is treated as a failure.
    if (result.isDataRight() && result.getData()) {
      activity.singIvMore.setVisibility(View.GONE);  //消息列表的菜单按钮隐藏
      activity.orderStatus = "500";
      SpUtils.getDefault().putString2("consult_order_statue", "500");

      activity.showConsultEnded();
      activity.showInputPanel(false);
      // 接诊订单取消,发送全局消息
      JSONObject object = new JSONObject();
      // The cause chosen in cancelReasonDialog is put in front of the refund notice, and the same
      // text is reused below as the push content.
      object.put("content", Const.getJsONMessage(activity.cancelReasonDialog.getCause() + "本次咨询已取消，如果您支付了费用，系统会为您自动退款",
          "12"));//取消订单
      object.put("extra", Const.getPieceConsultExtraMessage(activity.loginDto,
          SpUtils.getDefault().getString("consult_billid")));
      object.put("senderUserInfo",
          Const.getMsgUserInfo(activity.loginDto.getUserId(), activity.loginDto.getRealName()));
      TipsMessage cancle_order_msg = new TipsMessage(object.toJSONString().getBytes());
      RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, activity.targetId,
          cancle_order_msg, activity.cancelReasonDialog.getCause() + "本次咨询已取消，如果您支付了费用，系统会为您自动退款", null, null);

      // Posted only after the status, the screen and the outgoing message have all been handled.
      EventBus.getDefault().post(new NamedValue("CANCLE_ORDER", ""));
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
