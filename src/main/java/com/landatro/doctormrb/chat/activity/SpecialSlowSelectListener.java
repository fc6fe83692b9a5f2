/*
 * Receives the item picked in the special-slow dialog, closes the dialog, and submits the item
 * through the net-revisit activity.
 */
package com.landatro.doctormrb.chat.activity;

import com.landatro.doctormrb.services.netrevisit.bean.SpecialSlowVo;
import com.landatro.doctormrb.view.dialog.SpecialSlowDialog;

class SpecialSlowSelectListener implements SpecialSlowDialog.OnSpecialSlowSelectedListener {
    final NetRevistConversationActivity activity;

    SpecialSlowSelectListener(NetRevistConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(SpecialSlowVo vo) {
        // The dialog closes before the submit starts, so it is gone whatever the request's result.
        activity.specialSlowDialog.dismiss();
        activity.submitSpecialSlow(vo);
    }
}
