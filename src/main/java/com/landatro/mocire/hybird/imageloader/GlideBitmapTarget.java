/*
 * Glide bitmap target that, once a bitmap arrives, shows it either in a zoomable
 * SubsamplingScaleImageView or in a plain ImageView, chosen by MediaUtils.isLongImg from the
 * bitmap's width and height. GlideImageEngine's four-argument loadImage creates it with the same
 * ImageView serving as Glide's target and as the display view.
 */
package com.landatro.mocire.hybird.imageloader;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

class GlideBitmapTarget extends ImageViewTarget<Bitmap>

{

    final GlideImageEngine engine;

    final ImageView imageView;

    final SubsamplingScaleImageView longImageView;



    GlideBitmapTarget(GlideImageEngine glideImageEngine, ImageView targetView, SubsamplingScaleImageView subsamplingScaleImageView, ImageView displayView)

    {

        super(targetView);

        engine = glideImageEngine;

        longImageView = subsamplingScaleImageView;

        imageView = displayView;

    }



    protected void setResource(Bitmap bitmap)

    {

        // A null bitmap changes nothing, so both views keep their earlier visibility and content.
        if (bitmap != null) {

            // Long images go to the subsampling view, all others to the plain ImageView.

            boolean longImg = MediaUtils.isLongImg(bitmap.getWidth(), bitmap.getHeight());

            // Only one of the two views is visible.
            longImageView.setVisibility(longImg ? View.VISIBLE : View.GONE);

            imageView.setVisibility(longImg ? View.GONE : View.VISIBLE);

            if (longImg)

            {

                // Quick scale, pinch zoom and a 100 ms double-tap zoom are set up only on the
                // long-image path.
                longImageView.setQuickScaleEnabled(true);

                longImageView.setZoomEnabled(true);

                longImageView.setDoubleTapZoomDuration(100);

                longImageView.setMinimumScaleType(2);

                longImageView.setDoubleTapZoomDpi(2);

                // The bitmap is wrapped by ImageSource.bitmap and given the same fixed starting
                // view state on every load.
                longImageView.setImage(ImageSource.bitmap(bitmap), new ImageViewState(0.0F, new PointF(0.0F, 0.0F), 0));

            } else

            {

                imageView.setImageBitmap(bitmap);

            }

        }

    }

}
