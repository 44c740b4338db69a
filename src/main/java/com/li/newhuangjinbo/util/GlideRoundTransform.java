/*
 * Glide bitmap transformation that draws the decoded image with rounded corners, taking the radius
 * in dp and converting it to pixels. transform ignores the requested output size and rounds the
 * source at its own dimensions, reusing a pooled bitmap when one is available. equals, hashCode
 * and updateDiskCacheKey all derive from the pixel radius, so Glide treats transforms with the
 * same radius as the same cache entry.
 */
package com.li.newhuangjinbo.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.security.MessageDigest;

/**
 * Glide图片圆角处理
 */
public class GlideRoundTransform extends BitmapTransformation {

    private float radius = 0f;

    public GlideRoundTransform(Context context) {
        // The context is not used; this constructor simply applies a 4dp radius.
        this(4);
    }

    public GlideRoundTransform(int dp) {
        // Multiplying by the system display density converts dp to pixels; for example, 4dp at
        // density 3.0 gives a 12px radius.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCrop(pool, toTransform);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The clamped bitmap shader fills the rounded rectangle with the source pixels, so one
        // drawRoundRect call both copies the image and cuts the corners; antialiasing smooths the
        // curved edges.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Rounding means radii such as 12.2 and 12.4 share a hash, while equals still tells them
        // apart.
        return (getClass().getName() + Math.round(radius)).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((getClass().getName() + radius).getBytes(CHARSET));
    }
}
