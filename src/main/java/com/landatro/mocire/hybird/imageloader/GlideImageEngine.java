/*
 * Singleton ImageEngine for the picture library, loading every image through Glide. Each method
 * builds one Glide request for a URL and sends it into a view or a custom target: GIFs as animated
 * drawables, folder covers as small rounded bitmaps, grid cells as 200 by 200 centre crops and
 * plain images directly. Previews go through GlideBitmapTarget, or through GlideLongImageTarget
 * when loading callbacks are wanted, and both pick between a normal view and a long-image view.
 */
package com.landatro.mocire.hybird.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public class GlideImageEngine

    implements ImageEngine

{

    private static GlideImageEngine instance = null;



    private GlideImageEngine()

    {

    }



    public static GlideImageEngine getInstance()

    {

        // The unlocked check skips synchronisation once the instance exists; the second check
        // inside the lock stops two threads that both saw null from each creating one.
        if (instance == null)

        {

            synchronized (GlideImageEngine.class)

            {

                if (instance == null)

                    instance = new GlideImageEngine();

            }

        }

        return instance;

    }



    public void loadAsGifImage(Context context, String url, ImageView imageView)

    {

        RequestBuilder<GifDrawable> builder = Glide.with(context).asGif();

        builder.load(url);

        builder.into(imageView);

    }





    public void loadFolderImage(Context context, String url, ImageView imageview)

    {

        RequestBuilder builder = Glide.with(context).asBitmap();

        builder.load(url);

        builder = (RequestBuilder)((RequestBuilder)builder.override(180, 180)).centerCrop();

        // The multiplier halves the 180 by 180 override, so the cover is decoded at about 90 by 90
        // pixels before RoundedBitmapTarget rounds it.
        builder = (RequestBuilder)builder.sizeMultiplier(0.5F);

        RequestOptions options = new RequestOptions();

        builder = builder.apply(options.placeholder(com.luck.picture.lib.R.drawable.picture_image_placeholder));

        // The same ImageView is passed both as Glide's target and as the view that receives the
        // rounded drawable.
        builder.into(new RoundedBitmapTarget(this, imageview, context, imageview));

    }



    public void loadGridImage(Context context, String url, ImageView imageview)

    {

        RequestBuilder builder = Glide.with(context).load(url);

        builder = (RequestBuilder)builder.override(200, 200);

        builder = (RequestBuilder)builder.centerCrop();

        RequestOptions options = new RequestOptions();

        builder = builder.apply(options.placeholder(com.luck.picture.lib.R.drawable.picture_image_placeholder));

        builder.into(imageview);

    }



    public void loadImage(Context context, String url, ImageView imageview)

    {

        RequestBuilder builder = Glide.with(context).load(url);

        builder.into(imageview);

    }









    public void loadImage(Context context, String url, ImageView imageview, SubsamplingScaleImageView subsamplingScaleImageView)

    {

        RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap();

        builder.load(url);

        // This overload shows no loading indicator; the five-argument overload adds callbacks for
        // one.
        builder.into(new GlideBitmapTarget(this, imageview, subsamplingScaleImageView, imageview));

    }





    public void loadImage(Context context, String url, ImageView imageview, SubsamplingScaleImageView subsamplingScaleImageView, OnImageCompleteCallback onImageCompleteCallback)

    {

        RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap();

        builder.load(url);

        builder.into(new GlideLongImageTarget(this, imageview, onImageCompleteCallback, subsamplingScaleImageView, imageview));

    }

}
