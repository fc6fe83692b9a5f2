// Stand-in for the Tencent TRTC call UI (com.tencent.liteav / com.tencent.rtmp): no audio or video engine;
// plain Android views and screens that let the floating call windows run.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.liteav.renderer.TXCGLSurfaceView;

/** Hosts one video render view: the local camera surface or a remote user's texture view. */
public class TXCloudVideoView extends FrameLayout {
    private TXCGLSurfaceView glSurfaceView;
    private TextureView videoView;

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TXCGLSurfaceView getGLSurfaceView() {
        return glSurfaceView;
    }

    public TextureView getVideoView() {
        return videoView;
    }

    public void addVideoView(View view) {
        if (view instanceof TXCGLSurfaceView) {
            glSurfaceView = (TXCGLSurfaceView) view;
        } else if (view instanceof TextureView) {
            videoView = (TextureView) view;
        }
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void removeVideoView() {
        removeAllViews();
        glSurfaceView = null;
        videoView = null;
    }
}
