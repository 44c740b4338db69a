// Stand-in for PLDroidShortVideo's PLVideoFrame: a frame taken from a video. No picture is decoded, so its bitmap
// is a black one of the frame's size.
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;
import android.graphics.Color;

public class PLVideoFrame {
    private final int width;
    private final int height;
    private final long timestampMs;

    PLVideoFrame(int width, int height, long timestampMs) {
        this.width = Math.max(1, width);
        this.height = Math.max(1, height);
        this.timestampMs = timestampMs;
    }

    public Bitmap toBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        return bitmap;
    }
}
