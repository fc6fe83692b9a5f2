/*
 * Decides for each message whether Rong IM should intercept it. Every call re-reads the stored
 * servemodule and the activity's current order state, so status changes take effect at once.
 */
package com.landatro.doctormrb.rongcloud.activity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;

import com.dorredor.baseframe.utils.SpUtils;

class ConsultMessageInterceptor implements RongIM.MessageInterceptor {
    final ConversationActivity activity;

    ConsultMessageInterceptor(ConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean intercept(Message message) {
        // 按服务模块和订单状态决定是否拦截消息
        switch (SpUtils.getDefault().getString("servemodule")) {
            case "servemodule_consult":
            case "servemodule_rapidconsult":
                // For consult modules, any orderStatus other than 20 or 40 returns true; for
                // example, 30 returns true.
                return !activity.orderStatus.equals("20")
                        && !activity.orderStatus.equals("40");
            case "servemodule_netrevisit":
                // For netrevisit, only the three listed furthConsult statuses return true. Unknown
                // modules always return false.
                return activity.furthConsult.getStatus().equals("200")
                        || activity.furthConsult.getStatus().equals("-540")
                        || activity.furthConsult.getStatus().equals("-520");
            default:
                return false;
        }
    }
}
