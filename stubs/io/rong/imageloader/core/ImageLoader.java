/* Stand-in for the RongCloud kit's image loader (in-process, see io.rong.imlib.RongIMClient): loads an image Uri into a view through Glide; an empty Uri leaves the view's current image. */
package io.rong.imageloader.core;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void displayImage(String uri, ImageView imageView) {
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        Glide.with(imageView.getContext()).load(uri).into(imageView);
    }
}
