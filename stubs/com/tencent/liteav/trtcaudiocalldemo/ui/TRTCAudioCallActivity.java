// Stand-in for the Tencent TRTC call UI (com.tencent.liteav / com.tencent.rtmp): no audio or video engine;
// the voice call screen (see BaseCallActivity), with the local user's avatar layout.
package com.tencent.liteav.trtcaudiocalldemo.ui;

import android.os.Bundle;

import com.tencent.liteav.BaseCallActivity;
import com.tencent.liteav.trtcaudiocalldemo.ui.audiolayout.TRTCAudioLayoutManager;
import com.tencent.qcloud.tim.uikit.Contants;
import com.tencent.qcloud.tim.uikit.service.FloatAudioWindowService;

public class TRTCAudioCallActivity extends BaseCallActivity {
    public TRTCAudioCallActivity() {
        super("语音通话", FloatAudioWindowService.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Contants.mAudioViewLayout = new TRTCAudioLayoutManager(this);
        Contants.mAudioViewLayout.allocAudioCallLayout(Contants.currentUserID);
        addParticipants(Contants.mAudioViewLayout);
    }
}
