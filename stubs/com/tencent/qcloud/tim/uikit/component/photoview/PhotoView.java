// Stand-in for the missing part of the Tencent IM UI kit (com.tencent.qcloud.tim.uikit).
// A plain ImageView (no pinch zoom).
package com.tencent.qcloud.tim.uikit.component.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
