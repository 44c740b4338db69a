package com.li.newhuangjinbo.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars; a tap on the n-th star gives n stars and tells the listener.
 */
public class MyRatingBar extends View {
    private static final int STAR_COUNT = 5;

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float starCount;
    private OnRatingChangeListener onRatingChangeListener;

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setStar(float starCount) {
        this.starCount = Math.max(0, Math.min(STAR_COUNT, starCount));
        invalidate();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STAR_COUNT, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float width = getWidth() / (float) STAR_COUNT;
            int count = Math.min(STAR_COUNT, (int) (event.getX() / width) + 1);
            setStar(count);
            if (onRatingChangeListener != null) {
                onRatingChangeListener.onRatingChange(starCount);
            }
            performClick();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) STAR_COUNT;
        float r = Math.min(cell, getHeight()) / 2 * 0.9f;
        for (int i = 0; i < STAR_COUNT; i++) {
            paint.setColor(i < starCount ? Color.parseColor("#f8c131") : Color.parseColor("#dddddd"));
            float cx = cell * i + cell / 2;
            float cy = getHeight() / 2f;
            star.reset();
            for (int p = 0; p < 10; p++) {
                double angle = Math.PI / 5 * p - Math.PI / 2;
                float radius = p % 2 == 0 ? r : r * 0.4f;
                float x = cx + (float) (radius * Math.cos(angle));
                float y = cy + (float) (radius * Math.sin(angle));
                if (p == 0) {
                    star.moveTo(x, y);
                } else {
                    star.lineTo(x, y);
                }
            }
            star.close();
            canvas.drawPath(star, paint);
        }
    }
}
