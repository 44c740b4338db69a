/*
 * Single-thumb view whose position is a float from 0 to 1, starting at 0.5. A press calls
 * onSeekDown and then falls through to the move case, which sets the progress from the touch x and
 * reports onSeekProgress. Each later move reports again, and release or cancel calls onSeekUp.
 * updateProgress only resets the value and redraws, without telling the listener.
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
 * 原声/伴奏音量比例：滑块位置 0..1，左边原声、右边伴奏
 */
public class TCReversalSeekBar extends View {
    /**
     * Stays within 0..1; touch handling and updateProgress are the only writers.
     */
    private float mProgress = 0.5f;
    private OnSeekProgressListener mListener;
    private final Paint mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFrontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface OnSeekProgressListener {
        void onSeekDown();

        void onSeekUp();

        void onSeekProgress(float progress);
    }

    public TCReversalSeekBar(Context context) {
        this(context, null);
    }

    public TCReversalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackPaint.setColor(Color.rgb(255, 74, 119));
        mFrontPaint.setColor(Color.rgb(153, 153, 153));
        mThumbPaint.setColor(Color.WHITE);
    }

    public void setOnSeekProgressListener(OnSeekProgressListener listener) {
        mListener = listener;
    }

    public float getProgress() {
        return mProgress;
    }

    /** 回到中间（原声与伴奏各半） */
    public void updateProgress() {
        mProgress = 0.5f;
        invalidate();
    }

    private float toProgress(float x) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        // Before layout the width is zero, so the current value is kept instead of jumping.
        if (w <= 0) return mProgress;
        // Example: width 220 with 10 px padding on each side, so a touch at x 60 gives (60 - 10) /
        // 200 = 0.25.
        return Math.max(0f, Math.min(1f, (x - getPaddingLeft()) / w));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // There is no break, so a press also moves the thumb and reports the new progress.
                if (mListener != null) mListener.onSeekDown();
            case MotionEvent.ACTION_MOVE:
                mProgress = toProgress(event.getX());
                invalidate();
                if (mListener != null) mListener.onSeekProgress(mProgress);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mListener != null) mListener.onSeekUp();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred height is 24 dp, and resolveSize lets the parent limit it.
        int h = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float cy = getHeight() / 2f;
        float x = left + w * mProgress;
        // The part left of the thumb uses the pink paint and the part right of it uses the gray
        // paint; the thumb radius is a third of the view height.
        canvas.drawRect(left, cy - 2, x, cy + 2, mBackPaint);
        canvas.drawRect(x, cy - 2, left + w, cy + 2, mFrontPaint);
        canvas.drawCircle(x, cy, getHeight() / 3f, mThumbPaint);
    }
}
