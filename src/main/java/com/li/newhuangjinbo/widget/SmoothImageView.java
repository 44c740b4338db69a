/*
 * setOriginalInfo records the thumbnail's size and place. transformIn jumps the view onto that
 * rectangle using scale and translation, then animates back to its own size and place over 300 ms.
 * transformOut animates the other way, from the view's own size and place to the same rectangle.
 */
package com.li.newhuangjinbo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A picture that grows out of its thumbnail's place to fill the view (transformIn) and shrinks
 * back into it (transformOut).
 */
public class SmoothImageView extends ImageView {
    private static final long DURATION = 300;
    private int originalWidth;
    private int originalHeight;
    private int originalLocationX;
    private int originalLocationY;

    public SmoothImageView(Context context) {
        super(context);
    }

    public SmoothImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The thumbnail's size and its place on screen. */
    public void setOriginalInfo(int width, int height, int locationX, int locationY) {
        originalWidth = width;
        originalHeight = height;
        originalLocationX = locationX;
        originalLocationY = locationY;
    }

    public void transformIn() {
        post(new Runnable() {
            @Override
            public void run() {
                // Posted so the view has its laid-out size; with zero width or height the jump is
                // skipped, and the animation runs from whatever state the view is in.
                applyThumbnail();
                animate().scaleX(1f).scaleY(1f).translationX(0).translationY(0).setDuration(DURATION).start();
            }
        });
    }

    public void transformOut() {
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Scaling acts about the view's centre, so the translation moves that centre onto the
        // thumbnail's centre.
        float scaleX = originalWidth / (float) getWidth();
        float scaleY = originalHeight / (float) getHeight();
        animate().scaleX(scaleX).scaleY(scaleY)
                .translationX(originalLocationX + originalWidth / 2f - getWidth() / 2f)
                .translationY(originalLocationY + originalHeight / 2f - getHeight() / 2f)
                .setDuration(DURATION).start();
    }

    private void applyThumbnail() {
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // With a 1080 by 1920 view and a 270 by 480 thumbnail at (100, 200), the scale is 0.25
        // both ways. Translation x is 100 + 135 - 540 = -305 and y is 200 + 240 - 960 = -520.
        setScaleX(originalWidth / (float) getWidth());
        setScaleY(originalHeight / (float) getHeight());
        setTranslationX(originalLocationX + originalWidth / 2f - getWidth() / 2f);
        setTranslationY(originalLocationY + originalHeight / 2f - getHeight() / 2f);
    }
}
