/*
 * Glide target used by GlideImageEngine.loadFolderImage that shows a loaded bitmap with rounded
 * corners instead of as-is.
 */
package com.landatro.mocire.hybird.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

class RoundedBitmapTarget extends BitmapImageViewTarget

{

    final Context context;

    final GlideImageEngine engine;

    final ImageView imageView;



    RoundedBitmapTarget(GlideImageEngine glideImageEngine, ImageView targetView, Context context, ImageView displayView)

    {

        super(targetView);

        engine = glideImageEngine;

        this.context = context;

        imageView = displayView;

    }



    protected void setResource(Bitmap bitmap)

    {

        // The context's Resources let the drawable take the display density into account.
        RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);

        // The radius is in pixels, so 8 gives a smaller visible curve on denser screens.
        roundedDrawable.setCornerRadius(8F);

        // Sets the drawable on the stored display view directly, replacing the parent's plain
        // bitmap handling.
        imageView.setImageDrawable(roundedDrawable);

    }

}
