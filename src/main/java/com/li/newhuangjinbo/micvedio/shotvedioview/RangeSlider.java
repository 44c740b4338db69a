/*
 * Custom view for picking a sub-range with two pins whose positions are kept as whole percentages.
 * A touch is mapped to a percent by toPercent; on press the nearer pin is picked and then follows
 * the finger without crossing the other pin. The listener hears onKeyDown on press and onKeyUp
 * with both values on release. setRangeIndex and resetRangePos move the pins from code, and only
 * setRangeIndex notifies the listener.
 */
package com.li.newhuangjinbo.micvedio.shotvedioview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 双滑块区间选择：左右两个滑块的位置以 0..100 的百分比报告
 */
public class RangeSlider extends View {
    /**
     * Pin ids passed to the listener and stored in mDragging; 0 means no pin is held.
     */
    public static final int LEFT = 1;
    public static final int RIGHT = 2;

    /**
     * Every setter and touch path keeps 0 <= mLeftPin <= mRightPin <= 100.
     */
    private int mLeftPin = 0;
    private int mRightPin = 100;
    private int mDragging;
    private OnRangeChangeListener mListener;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface OnRangeChangeListener {
        void onKeyDown(int index);

        void onKeyUp(int index, int leftPinValue, int rightPinValue);
    }

    public RangeSlider(Context context) {
        this(context, null);
    }

    public RangeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setColor(Color.rgb(153, 153, 153));
        mRangePaint.setColor(Color.rgb(255, 74, 119));
        mPinPaint.setColor(Color.WHITE);
    }

    public void setRangeChangeListener(OnRangeChangeListener listener) {
        mListener = listener;
    }

    public void resetRangePos() {
        mLeftPin = 0;
        mRightPin = 100;
        invalidate();
    }

    public int getLeftIndex() {
        return mLeftPin;
    }

    public int getRightIndex() {
        return mRightPin;
    }

    /** 把滑块移到给定百分比（左右滑块不交叉），并按松手一样报告 */
    public void setRangeIndex(int leftIndex, int rightIndex) {
        // Clamping example: (120, 40) gives a left pin of 100, then a right pin of max(100,
        // min(40, 100)) = 100, so both pins meet at the end.
        mLeftPin = Math.max(0, Math.min(leftIndex, 100));
        mRightPin = Math.max(mLeftPin, Math.min(rightIndex, 100));
        invalidate();
        if (mListener != null) mListener.onKeyUp(RIGHT, mLeftPin, mRightPin);
    }

    private int toPercent(float x) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        if (w <= 0) return 0;
        // Example: width 220 with 10 px padding on each side gives w = 200, and a touch at x 110
        // maps to round(100 * 100 / 200) = 50. Touches in the padding clamp to 0 or 100, and
        // before layout w is 0, so the result is 0.
        return Math.max(0, Math.min(100, Math.round((x - getPaddingLeft()) * 100 / w)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int p = toPercent(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Picks the nearer pin, with ties going to the left pin. When both pins sit
                // together, a press at or left of them takes the left pin and a press to the right
                // takes the right pin, so the pair can always be pulled apart.
                mDragging = (mLeftPin == mRightPin ? p <= mLeftPin
                        : Math.abs(p - mLeftPin) <= Math.abs(p - mRightPin)) ? LEFT : RIGHT;
                if (mListener != null) mListener.onKeyDown(mDragging);
                // fall through: the pin jumps to the finger
            case MotionEvent.ACTION_MOVE:
                if (mDragging == LEFT) mLeftPin = Math.min(p, mRightPin);
                else if (mDragging == RIGHT) mRightPin = Math.max(p, mLeftPin);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reports only if a press picked up a pin, so an up or cancel with no matching
                // down is ignored.
                if (mDragging != 0 && mListener != null) mListener.onKeyUp(mDragging, mLeftPin, mRightPin);
                mDragging = 0;
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred height is 30 dp, and resolveSize lets a parent's exact or smaller limit
        // win.
        int h = (int) (30 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float cy = getHeight() / 2f;
        // Pin x positions come from the percentages: with w = 200 and a left padding of 10, pins
        // at 25 and 75 are drawn at x 60 and 160.
        float l = left + w * mLeftPin / 100f;
        float r = left + w * mRightPin / 100f;
        canvas.drawRect(left, cy - 2, left + w, cy + 2, mLinePaint);
        canvas.drawRect(l, cy - 4, r, cy + 4, mRangePaint);
        // Each pin is a circle whose radius is a third of the view height, so at 0 or 100 percent
        // it overhangs the end of the track.
        canvas.drawCircle(l, cy, getHeight() / 3f, mPinPaint);
        canvas.drawCircle(r, cy, getHeight() / 3f, mPinPaint);
    }
}
