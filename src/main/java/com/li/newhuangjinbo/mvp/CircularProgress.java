/*
 * Draws a 270-degree arc in a fixed yellow and spins it by redrawing itself about every 30 ms
 * while visible. onSizeChanged fits the arc's bounds inside the view, and onDraw paints the arc
 * and schedules the next frame.
 */
package com.li.newhuangjinbo.mvp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A spinning arc shown while something loads.
 */
public class CircularProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float startAngle;

    public CircularProgress(Context context) {
        this(context, null);
    }

    public CircularProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.parseColor("#f8c131"));
        // The stroke width is 6 dp converted to pixels, for example 18 px at density 3.
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Insetting by half the stroke keeps the thick line inside the view. With an 18 px stroke,
        // the arc's rectangle starts 9 px in.
        float inset = paint.getStrokeWidth() / 2;
        bounds.set(inset, inset, w - inset, h - inset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(bounds, startAngle, 270, false, paint);
        if (getVisibility() == VISIBLE) {
            // Adds 10 degrees per frame modulo 360, so one full turn takes 36 frames, about 1.1 s.
            // Once the view is hidden, no new frame is posted.
            startAngle = (startAngle + 10) % 360;
            postInvalidateDelayed(30);
        }
    }
}
