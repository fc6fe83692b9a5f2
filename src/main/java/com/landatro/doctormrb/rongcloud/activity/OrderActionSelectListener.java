/*
 * Reacts to a choice in the order cancel popup. The selected data is an Integer index into items,
 * and the label string at that index picks the action to call on the activity.
 */
package com.landatro.doctormrb.rongcloud.activity;

import com.landatro.doctormrb.services.consult.d.OrderCancelPopup;
import com.dorredor.baseframe.utils.SpUtils;

import java.util.List;

class OrderActionSelectListener implements OrderCancelPopup.OnOperateSelectedListener {
    final ConversationActivity activity;
    final List items;

    OrderActionSelectListener(ConversationActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onSelected(Object data) {
        // The casts expect items to hold Strings and data to be an Integer. A label that matches
        // no case does nothing.
        switch ((String) items.get((Integer) data)) {
            case "结束订单":
                // The finish and cancel reason pickers receive the index itself, not the label.
                activity.showFinishReasonPicker((Integer) data);
                break;
            case "术后信息":
                activity.openCheckFormList();
                break;
            case "取消订单":
                // Only the remotevisit module gets the cancel dialog; every other module gets the
                // cancel reason picker.
                if (SpUtils.getDefault().getString("servemodule").equals("servemodule_remotevisit")) {
                    activity.showCancelOrderDialog();
                } else {
                    activity.showCancelReasonPicker((Integer) data);
                }
                break;
            case "高度观察":
                // This label fetches different data for each module. Any module other than consult
                // and fragmentconsult does nothing.
                switch (SpUtils.getDefault().getString("servemodule")) {
                    case "servemodule_consult":
                        activity.fetchServiceOrderStatus();
                        break;
                    case "servemodule_fragmentconsult":
                        activity.fetchConsultOrderInfo();
                        break;
                }
                break;
            case "线下就诊":
                activity.openOfflineVisit();
                break;
        }
    }
}
