/*
 * Click handler that finishes a follow-up consult with the parameters from buildFinishFurthParams,
 * then closes refuseDialog.
 */
package com.landatro.doctormrb.rongcloud.activity;

import android.view.View;

class OperateMenuClickListener implements View.OnClickListener {
    final ConversationActivity activity;

    OperateMenuClickListener(ConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 指定医院走单独的关闭流程
        if (activity.loginDto.getOpenHospitalInfo().getHospitalNo().equals("400686312")) {
            // Both branches send the same parameters; the hospital number alone decides between
            // submitEndOrder and submitFurthConsultOrder.
            activity.submitEndOrder(activity.buildFinishFurthParams());
        } else {
            activity.submitFurthConsultOrder(activity.buildFinishFurthParams());
        }
        activity.refuseDialog.dismiss();
    }
}
