// Stand-in for the Tencent TRTC call UI (com.tencent.liteav / com.tencent.rtmp): no audio or video engine;
// the video call screen (see BaseCallActivity), with the local user's video layout and no picture.
package com.tencent.liteav.trtcvideocalldemo.ui;

import android.os.Bundle;

import com.tencent.liteav.BaseCallActivity;
import com.tencent.liteav.trtcvideocalldemo.ui.videolayout.TRTCVideoLayoutManager;
import com.tencent.qcloud.tim.uikit.Contants;
import com.tencent.qcloud.tim.uikit.service.FloatVideoWindowService;

public class TRTCVideoCallActivity extends BaseCallActivity {
    public TRTCVideoCallActivity() {
        super("视频通话", FloatVideoWindowService.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Contants.mVideoViewLayout = new TRTCVideoLayoutManager(this);
        Contants.mVideoViewLayout.allocCloudVideoView(Contants.currentUserID);
        addParticipants(Contants.mVideoViewLayout);
    }
}
