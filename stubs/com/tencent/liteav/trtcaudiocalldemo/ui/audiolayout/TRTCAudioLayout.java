// Stand-in for the Tencent TRTC call UI (com.tencent.liteav / com.tencent.rtmp): no audio or video engine;
// plain Android views and screens that let the floating call windows run.
package com.tencent.liteav.trtcaudiocalldemo.ui.audiolayout;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** One participant of an audio call: the avatar (blank: no profile picture is loaded). */
public class TRTCAudioLayout extends LinearLayout {
    private final ImageView imageView;

    public TRTCAudioLayout(Context context) {
        super(context);
        imageView = new ImageView(context);
        imageView.setImageBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public ImageView getImageView() {
        return imageView;
    }
}
