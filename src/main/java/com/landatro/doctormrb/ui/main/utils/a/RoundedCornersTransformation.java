/*
 * Glide bitmap transformation that first center-crops the image to the requested size through
 * CenterCrop, then redraws the result with rounded corners. The corner radius is given in dp and
 * converted to pixels with the system display density. The radius takes part in the disk cache
 * key, equals and hashCode, so Glide keeps differently rounded versions apart.
 */
package com.landatro.doctormrb.ui.main.utils.a;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class RoundedCornersTransformation extends CenterCrop {
    private float radius = 0f;
    private float radiusX = 0f, radiusY = 0f;

    /**
     * 圆角
     */
    public RoundedCornersTransformation(int radius) {
        // With density 3, a radius of 10 becomes 30 px. Resources.getSystem supplies the density,
        // so no Context is needed.
        this.radius = radius * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * 如果只传递了第1个参数0,  就仅仅是普通的图片变换,没有圆角
     */
    private Bitmap roundCrop(BitmapPool pool, Bitmap bitmap) {
        if (bitmap == null) return null;
        // Reuses a pooled ARGB_8888 bitmap of the same size when one is available and otherwise
        // allocates a new one.
        Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader supplies the source pixels, so drawing a rounded rectangle over the full
        // bitmap copies the image and leaves the corners outside the curve undrawn.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());//绘制图像的尺寸
        if (radius != 0) {
            canvas.drawRoundRect(rectF, radius, radius, paint);
        } else {
            // radiusX and radiusY stay 0 in this class, so a zero radius draws plain square
            // corners.
            canvas.drawRoundRect(rectF, radiusX, radiusY, paint);
        }
        return result;
    }

    //这里是这个变换方法的入口
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping runs first, so the corners are cut on the final output size rather than on the
        // source bitmap.
        return roundCrop(pool, super.transform(pool, toTransform, outWidth, outHeight));
    }

    //向缓存键写入类名和圆角半径
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The radius is appended as a float, for example the class name plus 30.0, so different
        // radii produce different keys.
        messageDigest.update((getClass().getName() + radius).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation
                && Float.compare(((RoundedCornersTransformation) o).radius, radius) == 0;
    }

    @Override
    public int hashCode() {
        return getClass().getName().hashCode() * 31 + Float.floatToIntBits(radius);
    }
}
