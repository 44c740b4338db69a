/*
 * Blurs a snapshot of one view and sets it as another view's background. applyBlur waits for the
 * source view's next pre-draw pass and grabs its drawing cache. It then hands the snapshot to
 * blur, which copies the region lying under the target view into a new bitmap, runs a RenderScript
 * blur over it and sets the result as that view's background.
 */
package com.li.newhuangjinbo.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public class GaoSiUtils {

    public void applyBlur(final View tv_daosi, final TextView textView, final Context con) {
        final ViewTreeObserver observer = tv_daosi.getViewTreeObserver();
        observer.addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removing the listener before doing the work makes the snapshot and blur
                        // run once, not on every frame.
                        tv_daosi.getViewTreeObserver().removeOnPreDrawListener(this);
                        tv_daosi.buildDrawingCache();

                        // The cache is read after buildDrawingCache so that it holds the source
                        // view's current rendering.
                        Bitmap bitmap = tv_daosi.getDrawingCache();
                        blur(bitmap, textView, con);

                        return true;
                    }
                });
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void blur(Bitmap bkg, View view, Context con) {
        System.currentTimeMillis();

        // With a factor of 1 the overlay has the target's exact measured size and the translate
        // and scale below change nothing in size; a factor of 2 would halve both the bitmap and
        // the offsets.
        float scaleFactor = 1;

        Bitmap overlay = Bitmap.createBitmap((int)(view.getMeasuredWidth()/scaleFactor), (int)(view.getMeasuredHeight()/scaleFactor), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(overlay);
        // Shifting by the target's left and top offsets puts the part of the snapshot under the
        // target at the bitmap origin; for example, a target at left 30, top 100 gets source pixel
        // (30,100) at (0,0).
        canvas.translate(-view.getLeft()/scaleFactor, -view.getTop()/scaleFactor);
        canvas.scale(1 / scaleFactor, 1 / scaleFactor);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bkg, 0, 0, paint);

        RenderScript rs = RenderScript.create(con);

        Allocation overlayAlloc = Allocation.createFromBitmap(rs, overlay);

        // Below API 18 nothing is blurred and the background is left unchanged, though the
        // RenderScript context is still created and destroyed.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {

            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, overlayAlloc.getElement());

            blur.setInput(overlayAlloc);

            blur.setRadius(20);

            blur.forEach(overlayAlloc);

            overlayAlloc.copyTo(overlay);

            view.setBackground(new BitmapDrawable(con.getResources(), overlay));
        }

        // The context is released only after the blurred pixels have been copied back into
        // overlay.
        rs.destroy();
    }
}
