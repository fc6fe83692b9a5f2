/*
 * Handles the reply to ending a consultation from ConversationActivity. On a true result it sets
 * the activity's order status to 200, adjusts the more-menu, and switches the screen to its ended
 * state with the input panel hidden. It then sends an end notice to the patient through RongIM and
 * posts END_ORDER on EventBus; otherwise it shows a failure toast. Unlike the cancel reply, the
 * new status is kept only on the activity and is not written to preferences.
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

class EndConsultObserver extends LoadingObserver<BaseModel<Boolean>> {

  final ConversationActivity activity;

  EndConsultObserver(ConversationActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onNext(BaseModel<Boolean> result) {
    super.onNext(result);
    if (result.isDataRight() && result.getData()) {
      activity.orderStatus = "200";
      //显示术后信息
      if (SpUtils.getDefault().getBoolean("consult_operflag")
          && !StringUtils.isEmpty(SpUtils.getDefault().getString("consult_operdocurl"))) {
        activity.menuItems.clear();
        activity.menuItems.add("术后信息");
      } else {
        activity.singIvMore.setVisibility(View.GONE);
      }

      activity.showConsultEnded();
      activity.showInputPanel(false);
      // 接诊订单结束,发送全局消息
      JSONObject object = new JSONObject();
      object.put("content", Const.getJsONMessage("医生已结束订单",
          "11"));//结束咨询
      // The servemodule preference picks the extra payload: plain consult and rapid consult use
      // different builders, and any other module sends the message with no extra key.
      String currentModule = SpUtils.getDefault().getString("servemodule");
      switch (currentModule) {
        case "servemodule_consult":
          object.put("extra", Const.getConsultExtraMessage(activity.loginDto,
              SpUtils.getDefault().getString("consult_billid")));
          break;
        case "servemodule_rapidconsult":
          object.put("extra", Const.getQuickConsultExtraMessage(activity.loginDto,
              SpUtils.getDefault().getString("consult_billid")));
          break;
        default:
          break;
      }
      object.put("senderUserInfo",
          Const.getMsgUserInfo(activity.loginDto.getUserId(), activity.loginDto.getRealName()));
      TipsMessage end_msg = new TipsMessage(object.toJSONString().getBytes());
      // The push text is the doctor's real name followed by the fixed end notice, while the
      // message content carries the notice without the name.
      RongIM.getInstance()
          .sendMessage(Conversation.ConversationType.PRIVATE, activity.targetId, end_msg,
              activity.loginDto.getRealName() + ":医生已结束订单", null, null);

      EventBus.getDefault().post(new NamedValue("END_ORDER", ""));
    } else {
      ToastUtils.show("结束订单失败！");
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
