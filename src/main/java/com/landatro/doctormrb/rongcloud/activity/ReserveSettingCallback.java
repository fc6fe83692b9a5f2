/*
 * When the response is a successful true, it sets the shared furthConsult status to -550, hides
 * the input panel, sends a text to targetId through RongHelper and posts breaknetrevisit on the
 * EventBus. Any other response only shows a failure toast.
 */
package com.landatro.doctormrb.rongcloud.activity;

import android.content.Context;

import com.landatro.doctormrb.im.helper.RongHelper;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.untils.NamedValue;
import com.dorredor.baseframe.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置爽约结果回调
 */
class ReserveSettingCallback extends LoadingObserver<BaseModel<Boolean>> {
    final ConversationActivity activity;

    ReserveSettingCallback(ConversationActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(BaseModel<Boolean> rootBooleanModel) {
        super.onNext(rootBooleanModel);
        // The && short-circuits, so the Boolean is unboxed only after isDataRight passes. A
        // passing response whose data is false still takes the failure branch.
        if (rootBooleanModel.isDataRight() && rootBooleanModel.getData()) {
            activity.furthConsult.setStatus("-550");
            activity.showInputPanel(false);
            RongHelper.getInstance().sendNetRevisitText("用户未照流程和规范就诊，医生设为爽约",
                    activity.loginDto, activity.targetId, "用户未照流程和规范就诊，医生设为爽约");
            EventBus.getDefault().post(new NamedValue("breaknetrevisit", ""));
        } else {
            ToastUtils.show("爽约设置失败！");
        }
    }
}
