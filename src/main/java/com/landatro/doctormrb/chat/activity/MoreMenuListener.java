/*
 * Acts on an item picked from the net-revisit activity's menu popup. It looks up the picked label
 * in the list it was given, then either opens the React Native form screen or calls the matching
 * activity method.
 */
package com.landatro.doctormrb.chat.activity;

import android.app.Activity;
import android.content.Intent;

import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.landatro.doctormrb.services.netrevisit.popup.OrderCancelPopup;
import com.dorredor.baseframe.BaseApplication;
import com.dorredor.baseframe.utils.SpUtils;

import java.util.ArrayList;

class MoreMenuListener implements OrderCancelPopup.OnReasonSelectedListener {
    final NetRevistConversationActivity activity;

    /**
     * Labels in the order the popup shows them, since the selected reason is used as an index into
     * this list.
     */
    final ArrayList list;

    MoreMenuListener(NetRevistConversationActivity activity, ArrayList list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onReasonSelected(Object reason) {
        // The reason must be an Integer index, and the list entry at that index must be a String.
        String item = (String) list.get((int) reason);
        // A label that matches no case does nothing.
        switch (item) {
            case "申请单列表":
                // Both preference values are written before the launch, and they stay written even
                // when no activity is available to launch from.
                SpUtils.getDefault().putString2("moduleName", "ApplicationForm");
                SpUtils.getDefault().putString2("is_water_mark","1");
                // The launch uses the application's current activity rather than the held one; if
                // that is null, nothing opens.
                Activity current = BaseApplication.currentActivity;
                if (current != null)
                    current.startActivity(new Intent(current, ReactNativeActivity.class));
                break;
            case "历史就诊记录":
                activity.openHistoryList();
                break;
            case "高度观察":
                activity.submitVisitType();
                break;
            case "用户爽约":
                // This case and the next pass their own label to showActionDialog, so one dialog
                // serves both actions.
                activity.showActionDialog(item);
                break;
            case "提醒下一患者就诊":
                activity.showActionDialog(item);
                break;
            case "取消接诊":
                activity.showReasonDialog();
                break;
            case "完成就诊":
                activity.fetchOrderDetail();
                break;
        }
    }
}
