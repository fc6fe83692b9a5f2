/*
 * Glide bitmap target for previews that reports loading state to an optional
 * OnImageCompleteCallback and then shows the bitmap in either a SubsamplingScaleImageView or a
 * plain ImageView. onLoadStarted shows the indicator, and both setResource and onLoadFailed hide
 * it, so a started load that succeeds or fails ends with the indicator hidden.
 */
package com.landatro.mocire.hybird.imageloader;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

class GlideLongImageTarget extends ImageViewTarget<Bitmap>

{

	final OnImageCompleteCallback callback;

	final GlideImageEngine engine;

	final ImageView imageView;

	final SubsamplingScaleImageView longImageView;



	GlideLongImageTarget(GlideImageEngine glideImageEngine, ImageView targetView, OnImageCompleteCallback onImageCompleteCallback, SubsamplingScaleImageView subsamplingScaleImageView, ImageView displayView)

	{

		super(targetView);

		engine = glideImageEngine;

		callback = onImageCompleteCallback;

		longImageView = subsamplingScaleImageView;

		imageView = displayView;

	}



	public void onLoadStarted(Drawable drawable)

	{

		super.onLoadStarted(drawable);

		// The callback may be null; every use of it in this class is guarded.
		if (callback != null)

			callback.onShowLoading();

	}



	protected void setResource(Bitmap bitmap)

	{

		// Hidden before the bitmap null check, so even a null result clears the indicator.
		if (callback != null)

			callback.onHideLoading();

		if (bitmap != null) {

			// Long images go to the subsampling view, all others to the plain ImageView.

			boolean longImg = MediaUtils.isLongImg(bitmap.getWidth(), bitmap.getHeight());

			longImageView.setVisibility(longImg ? View.VISIBLE : View.GONE);

			imageView.setVisibility(longImg ? View.GONE : View.VISIBLE);

			if (longImg)

			{

				// Zoom gestures and a 100 ms double-tap zoom are set up only for long images; the
				// plain ImageView path needs none.
				longImageView.setQuickScaleEnabled(true);

				longImageView.setZoomEnabled(true);

				longImageView.setDoubleTapZoomDuration(100);

				longImageView.setMinimumScaleType(2);

				longImageView.setDoubleTapZoomDpi(2);

				longImageView.setImage(ImageSource.bitmap(bitmap), new ImageViewState(0.0F, new PointF(0.0F, 0.0F), 0));

			} else

			{

				imageView.setImageBitmap(bitmap);

			}

		}

	}



	public void onLoadFailed(Drawable drawable)

	{

		// super runs first so Glide shows its error drawable before the callback hides the
		// indicator.
		super.onLoadFailed(drawable);

		if (callback != null)

			callback.onHideLoading();

	}

}
