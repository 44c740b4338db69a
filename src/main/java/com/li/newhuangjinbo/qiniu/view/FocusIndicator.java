/*
 * Outlines its own bounds in a stroked square. focus shows it in white and cancels any pending
 * hide. focusSuccess and focusFail recolour it and schedule a hide 800 ms later, and focusCancel
 * hides it at once.
 */
package com.li.newhuangjinbo.qiniu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The square drawn where the camera focuses: white while focusing, green on success, red on failure.
 */
public class FocusIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One shared Runnable lets removeCallbacks cancel a pending hide, so a new focus call within
     * the 800 ms keeps the square on screen.
     */
    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            focusCancel();
        }
    };

    public FocusIndicator(Context context) {
        this(context, null);
    }

    public FocusIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // 2 dp converted to pixels, e.g. 4 px at density 2.
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        setVisibility(INVISIBLE);
    }

    public void focus() {
        removeCallbacks(hide);
        paint.setColor(Color.WHITE);
        setVisibility(VISIBLE);
        invalidate();
    }

    public void focusSuccess() {
        end(Color.GREEN);
    }

    public void focusFail() {
        end(Color.RED);
    }

    public void focusCancel() {
        removeCallbacks(hide);
        setVisibility(INVISIBLE);
    }

    private void end(int color) {
        paint.setColor(color);
        invalidate();
        postDelayed(hide, 800);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the stroke falls outside the path, so the rectangle is inset by that amount to keep
        // the whole line inside the view.
        float inset = paint.getStrokeWidth() / 2;
        canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, paint);
    }
}
