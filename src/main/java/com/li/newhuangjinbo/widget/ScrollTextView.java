/*
 * While running, onDraw draws the text itself at a moving x offset and posts the next frame 20 ms
 * later, so drawing drives the animation. stop() hands drawing back to the plain TextView.
 */
package com.li.newhuangjinbo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One line of text that scrolls from right to left over and over until stop(); entries joined with "k#" show apart.
 */
public class ScrollTextView extends TextView {
    private String scrollText = "";
    private float offset;
    private boolean running;

    public ScrollTextView(Context context) {
        super(context);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollText(String text) {
        // Each "k#" becomes eight spaces; null is taken as empty text.
        scrollText = text == null ? "" : text.replace("k#", "        ");
        setText(scrollText);
        // Starts at the right edge; before layout the width is 0, so the text then starts at the
        // left edge.
        offset = getWidth();
        running = true;
        invalidate();
    }

    public void stop() {
        running = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!running) {
            super.onDraw(canvas);
            return;
        }
        float textWidth = getPaint().measureText(scrollText);
        getPaint().setColor(getCurrentTextColor());
        float y = (getHeight() - getPaint().descent() - getPaint().ascent()) / 2;
        canvas.drawText(scrollText, offset, y, getPaint());
        offset -= 2;
        // With width 300 and text 500 px wide, offset falls 2 px a frame from 300 until it is
        // below -500, about 400 frames, then restarts at 300.
        if (offset < -textWidth) {
            offset = getWidth();
        }
        postInvalidateDelayed(20);
    }
}
