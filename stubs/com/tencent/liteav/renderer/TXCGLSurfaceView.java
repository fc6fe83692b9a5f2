// Stand-in for the Tencent TRTC call UI (com.tencent.liteav / com.tencent.rtmp): no audio or video engine;
// plain Android views and screens that let the floating call windows run.
package com.tencent.liteav.renderer;

import android.content.Context;
import android.view.View;

/** The local camera's render surface (draws nothing here). */
public class TXCGLSurfaceView extends View {
    public TXCGLSurfaceView(Context context) {
        super(context);
    }
}
