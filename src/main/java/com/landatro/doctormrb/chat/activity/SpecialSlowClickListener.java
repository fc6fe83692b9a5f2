/*
 * Opens the special-slow dialog. Before that, it marks as selected the list entries whose prefixed
 * name matches the activity's current label.
 */
package com.landatro.doctormrb.chat.activity;

import android.view.View;

import com.landatro.doctormrb.services.netrevisit.bean.FurthConsultOrderMsgVo;
import com.landatro.doctormrb.services.netrevisit.bean.SpecialSlowVo;

class SpecialSlowClickListener implements View.OnClickListener {
    final NetRevistConversationActivity activity;

    final FurthConsultOrderMsgVo vo;

    SpecialSlowClickListener(NetRevistConversationActivity activity, FurthConsultOrderMsgVo vo) {
        this.activity = activity;
        this.vo = vo;
    }

    @Override
    public void onClick(View v) {
        // Every entry is reset on each click, so the selection always follows the label text, not
        // an earlier pick.
        for (SpecialSlowVo temp : vo.getSpecialSlowList()) {
            // The comparison uses the same "慢性病:" prefix that SpecialSlowSaveObserver writes into
            // this label.
            if (activity.netrevisitSpecialSlowDesc.getText().equals("慢性病:" + temp.getName())) {
                temp.setSelected(true);
            } else {
                temp.setSelected(false);
            }
        }
        activity.showSpecialSlowDialog(vo.getSpecialSlowList());
    }
}
