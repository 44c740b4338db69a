/*
 * Draws a line that fills in proportion to progress over max, with the percent text riding just
 * after the filled end and an unfilled line after the text. setMax and setProgress store their
 * values and redraw, and onDraw works out the text and widths on every frame.
 */
package com.li.newhuangjinbo.micvedio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 横向进度条，右侧显示百分比
 */
public class NumberProgressBar extends View {
    private int mMax = 100;
    private int mProgress;
    private final Paint mReachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mReachedPaint.setColor(Color.rgb(255, 74, 119));
        mUnreachedPaint.setColor(Color.rgb(204, 204, 204));
        mTextPaint.setColor(Color.rgb(255, 74, 119));
        mTextPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMax(int max) {
        // Values of zero or below are ignored, which keeps onDraw from dividing by zero.
        if (max > 0) {
            mMax = max;
            invalidate();
        }
    }

    public int getMax() {
        return mMax;
    }

    public void setProgress(int progress) {
        // Clamped to 0..mMax as mMax stands at the time of the call.
        mProgress = Math.max(0, Math.min(progress, mMax));
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is 1.5 times the text size, which leaves room for the percent label.
        int h = (int) (mTextPaint.getTextSize() * 1.5f);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This is integer arithmetic, so the percent rounds down: 37 of 200 gives 3700 / 200 = 18,
        // shown as "18%".
        String text = mProgress * 100 / mMax + "%";
        float textWidth = mTextPaint.measureText(text);
        // The text width plus 8 px of gaps (4 px on each side of the label) is subtracted so that
        // the bar and label together fit inside the padding.
        float barWidth = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth - 8;
        float cy = getHeight() / 2f;
        float reached = barWidth * mProgress / mMax;
        float left = getPaddingLeft();
        canvas.drawRect(left, cy - 2, left + reached, cy + 2, mReachedPaint);
        // The baseline is centred vertically by subtracting half of ascent plus descent from the
        // centre line.
        canvas.drawText(text, left + reached + 4, cy - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
        // The unfilled line runs from just after the label to barWidth + textWidth + 8. The whole
        // drawing therefore spans the same width wherever the label sits.
        canvas.drawRect(left + reached + textWidth + 8, cy - 1, left + barWidth + textWidth + 8, cy + 1, mUnreachedPaint);
    }
}
