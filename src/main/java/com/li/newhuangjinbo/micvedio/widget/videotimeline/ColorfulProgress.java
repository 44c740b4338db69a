/*
 * Keeps a list of coloured time spans and paints each as a full-height rectangle across the
 * timeline. startMark opens a span at the controller's current time, and the span stretches to the
 * current time on each draw until endMark stamps its end. The controller supplies the time and the
 * time-to-x mapping, and it invalidates this view whenever the current time changes, which lets an
 * open span grow.
 */
package com.li.newhuangjinbo.micvedio.widget.videotimeline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 时间轴上的彩色标记：每段特效一段颜色，从开始标记到结束标记
 */
public class ColorfulProgress extends View {
    /**
     * Spans are kept in start order; deleteLastMark removes from the end, so undo goes newest
     * first.
     */
    private final List<MarkInfo> mMarkInfoList = new ArrayList<>();
    /**
     * The span that is still open, or null if none is.
     */
    private MarkInfo mCurrentMark;
    private VideoProgressController mController;
    private int mWidth;
    private int mHeight;
    private final Paint mPaint = new Paint();

    public static class MarkInfo {
        public int color;
        public long startTimeMs;
        /**
         * A value of -1 marks a span that has not been ended.
         */
        public long endTimeMs = -1;
    }

    public ColorfulProgress(Context context) {
        super(context);
    }

    public void setWidthHeight(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    void setVideoProgressController(VideoProgressController controller) {
        mController = controller;
    }

    /** 从当前时间开始一段标记，color 为颜色值 */
    public void startMark(int color) {
        // An earlier open span is not closed here; it only stops being mCurrentMark.
        mCurrentMark = new MarkInfo();
        mCurrentMark.color = color;
        mCurrentMark.startTimeMs = currentTime();
        mMarkInfoList.add(mCurrentMark);
        invalidate();
    }

    /** 在当前时间结束正在进行的标记 */
    public void endMark() {
        if (mCurrentMark == null) return;
        mCurrentMark.endTimeMs = currentTime();
        mCurrentMark = null;
        invalidate();
    }

    public int getMarkListSize() {
        return mMarkInfoList.size();
    }

    public MarkInfo deleteLastMark() {
        if (mMarkInfoList.isEmpty()) return null;
        MarkInfo info = mMarkInfoList.remove(mMarkInfoList.size() - 1);
        // Removing the open span also clears mCurrentMark, so a later endMark does nothing.
        if (info == mCurrentMark) mCurrentMark = null;
        invalidate();
        return info;
    }

    private long currentTime() {
        // Without a controller the time reads as 0.
        return mController == null ? 0 : mController.getCurrentTimeMs();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A width or height set through setWidthHeight wins over the measure spec.
        setMeasuredDimension(mWidth > 0 ? mWidth : getDefaultSize(0, widthMeasureSpec),
                mHeight > 0 ? mHeight : getDefaultSize(0, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mController == null) return;
        for (MarkInfo info : mMarkInfoList) {
            long end = info.endTimeMs < 0 ? currentTime() : info.endTimeMs;
            mPaint.setColor(info.color);
            // Example: with 10000 ms over 500 px, a span from 2000 to 4000 ms fills x 100 to 200.
            canvas.drawRect(mController.xAt(info.startTimeMs), 0, mController.xAt(end), getHeight(), mPaint);
        }
    }
}
