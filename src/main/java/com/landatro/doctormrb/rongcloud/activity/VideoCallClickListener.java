/*
 * Click handler that starts a one-to-one video call through the call kit with the user on the
 * activity's remote order.
 */
package com.landatro.doctormrb.rongcloud.activity;

import android.view.View;

import io.rong.callkit.RongCallKit;

class VideoCallClickListener implements View.OnClickListener {

    final ConversationActivity activity;

    VideoCallClickListener(ConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The activity's remote order must already be loaded, since its user id is the call
        // target.
        RongCallKit.startSingleCall(activity, activity.remoteOrder.getUserId(),
                RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO);
    }
}
