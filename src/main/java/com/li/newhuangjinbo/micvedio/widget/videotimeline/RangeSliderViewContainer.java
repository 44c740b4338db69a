/*
 * View that shades the timeline outside a start/end window and draws a frame around the inside.
 * Times are in milliseconds and are turned into x positions by the controller passed to init;
 * until init is called, touch and draw do nothing. A press grabs the nearer edge, dragging feeds
 * setRange, and setRange clamps the window to the video length and the maximum span before
 * redrawing and reporting it.
 */
package com.li.newhuangjinbo.micvedio.widget.videotimeline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * 时间轴上的裁剪区间：拖动左右两边改变起止时间，变化时报告 (开始, 结束)
 */
public class RangeSliderViewContainer extends View {
    private VideoProgressController mController;
    private long mStartTimeMs;
    private long mEndTimeMs;
    private long mMaxDurationMs;
    private int mDragging;
    private OnDurationChangeListener mListener;
    private final Paint mFramePaint = new Paint();
    private final Paint mShadePaint = new Paint();

    public interface OnDurationChangeListener {
        void onDurationChange(long startTime, long endTime);
    }

    public RangeSliderViewContainer(Context context) {
        super(context);
        mFramePaint.setColor(Color.rgb(255, 74, 119));
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(6);
        mShadePaint.setColor(0x99000000);
    }

    /**
     * @param startTimeMs   区间开始
     * @param durationMs    区间长度
     * @param maxDurationMs 区间最长
     */
    public void init(VideoProgressController controller, long startTimeMs, long durationMs, long maxDurationMs) {
        mController = controller;
        mStartTimeMs = startTimeMs;
        mMaxDurationMs = maxDurationMs;
        // init dereferences controller here, so it must not be null; the end is cut at the video
        // length.
        mEndTimeMs = Math.min(startTimeMs + durationMs, controller.getDuration());
    }

    public void setDurationChangeListener(OnDurationChangeListener listener) {
        mListener = listener;
    }

    public long getStartTimeUs() {
        // Stored in milliseconds and converted to microseconds here; for example, 1500 ms becomes
        // 1500000.
        return mStartTimeMs * 1000;
    }

    public long getDuration() {
        return mEndTimeMs - mStartTimeMs;
    }

    /** 设置区间并报告 */
    public void setRange(long startTimeMs, long endTimeMs) {
        // With no controller, the requested end serves as the upper bound.
        long duration = mController == null ? endTimeMs : mController.getDuration();
        mStartTimeMs = Math.max(0, Math.min(startTimeMs, endTimeMs));
        mEndTimeMs = Math.min(duration, Math.max(endTimeMs, mStartTimeMs));
        // Example: for a 10000 ms video with a 3000 ms maximum, setRange(2000, 9000) first gives
        // 2000 to 9000, then the 7000 ms span is cut to end at 5000. A maximum of zero or below
        // turns this cap off.
        if (mMaxDurationMs > 0 && mEndTimeMs - mStartTimeMs > mMaxDurationMs) {
            mEndTimeMs = mStartTimeMs + mMaxDurationMs;
        }
        invalidate();
        // Reports on every call, including each drag move, even when the values have not changed.
        if (mListener != null) mListener.onDurationChange(mStartTimeMs, mEndTimeMs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mController == null) return false;
        long t = mController.timeAt(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 1 holds the start edge and 2 the end edge, with ties going to the start. There
                // is no break, so the press also moves the chosen edge.
                mDragging = Math.abs(t - mStartTimeMs) <= Math.abs(t - mEndTimeMs) ? 1 : 2;
            case MotionEvent.ACTION_MOVE:
                // Dragging the start past the end collapses the window to zero length at the end.
                // Pulling the start back beyond the maximum span drags the end along with it:
                // start 2000, end 5000 and a 3000 ms maximum, with the start moved to 1000, give
                // an end of 4000.
                if (mDragging == 1) setRange(t, mEndTimeMs);
                else if (mDragging == 2) setRange(mStartTimeMs, t);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = 0;
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mController == null) return;
        float l = mController.xAt(mStartTimeMs);
        float r = mController.xAt(mEndTimeMs);
        // Shades the area left of the start and right of the end, then frames the kept span.
        canvas.drawRect(0, 0, l, getHeight(), mShadePaint);
        canvas.drawRect(r, 0, getWidth(), getHeight(), mShadePaint);
        canvas.drawRect(l, 0, r, getHeight(), mFramePaint);
    }
}
