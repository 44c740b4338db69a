package com.li.newhuangjinbo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * The lucky wheel's frame: a rim of lights that blink (faster while the wheel turns) around the
 * RotatePan it holds, and the start button. rotate() turns the wheel to a slot; when it stops the
 * wheel tells the AnimationEndListener.
 */
public class LuckPanLayout extends RelativeLayout {

    public interface AnimationEndListener {
        void endAnimation(int position);
    }

    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint lightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AnimationEndListener animationEndListener;
    private int delayTime = 500;
    private boolean lightsOn;
    private final Runnable blink = new Runnable() {
        @Override
        public void run() {
            lightsOn = !lightsOn;
            invalidate();
            postDelayed(this, delayTime);
        }
    };

    public LuckPanLayout(Context context) {
        this(context, null);
    }

    public LuckPanLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        rimPaint.setColor(Color.rgb(0xff, 0x55, 0x5a));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(blink);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(blink);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        canvas.drawCircle(cx, cy, radius, rimPaint);
        float lightRadius = radius / 25;
        for (int i = 0; i < 18; i++) {
            double angle = Math.toRadians(i * 20);
            lightPaint.setColor((i % 2 == 0) == lightsOn ? Color.YELLOW : Color.WHITE);
            canvas.drawCircle(cx + (float) ((radius - lightRadius * 2) * Math.cos(angle)),
                    cy + (float) ((radius - lightRadius * 2) * Math.sin(angle)), lightRadius, lightPaint);
        }
    }

    /** Turns the wheel to the slot (from 0); the lights blink every delayTime ms meanwhile. */
    public void rotate(int position, int delayTime) {
        setDelayTime(delayTime);
        setStartBtnEnable(false);
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RotatePan) {
                ((RotatePan) getChildAt(i)).startRotate(position);
            }
        }
    }

    /** Enables the children other than the wheel (the start button). */
    public void setStartBtnEnable(boolean enable) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof RotatePan)) {
                child.setEnabled(enable);
            }
        }
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public AnimationEndListener getAnimationEndListener() {
        return animationEndListener;
    }

    public void setAnimationEndListener(AnimationEndListener listener) {
        this.animationEndListener = listener;
    }
}
