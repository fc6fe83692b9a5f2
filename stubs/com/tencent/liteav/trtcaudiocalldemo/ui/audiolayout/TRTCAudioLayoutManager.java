// Stand-in for the Tencent TRTC call UI (com.tencent.liteav / com.tencent.rtmp): no audio or video engine;
// plain Android views and screens that let the floating call windows run.
package com.tencent.liteav.trtcaudiocalldemo.ui.audiolayout;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

/** Holds one TRTCAudioLayout per call participant. */
public class TRTCAudioLayoutManager extends LinearLayout {
    private final Map<String, TRTCAudioLayout> layouts = new HashMap<>();

    public TRTCAudioLayoutManager(Context context) {
        super(context);
    }

    public TRTCAudioLayout findAudioCallLayout(String userId) {
        return userId == null ? null : layouts.get(userId);
    }

    public TRTCAudioLayout allocAudioCallLayout(String userId) {
        if (userId == null) {
            return null;
        }
        TRTCAudioLayout layout = layouts.get(userId);
        if (layout == null) {
            layout = new TRTCAudioLayout(getContext());
            layouts.put(userId, layout);
            addView(layout);
        }
        return layout;
    }
}
