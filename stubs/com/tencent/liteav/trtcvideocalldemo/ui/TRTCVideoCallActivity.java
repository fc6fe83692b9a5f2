// Stand-in for the Tencent TRTC call UI (com.tencent.liteav / com.tencent.rtmp): no audio or video engine;
// plain Android views and screens that let the floating call windows run.
package com.tencent.liteav.trtcvideocalldemo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class TRTCVideoCallActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView label = new TextView(this);
        label.setText("视频通话");
        setContentView(label);
    }
}
