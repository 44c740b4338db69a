/*
 * Break points are running totals in ms, and the last one is the time recorded before the live
 * section. recordedTime adds the live section's elapsed uptime while the state is START, and
 * onDraw turns the result into a sweep angle out of totalTime. While the state is START, onDraw
 * schedules another draw every 50 ms, so the ring animates without outside calls. Once the state
 * is PAUSE, no further draw is scheduled.
 */
package com.li.newhuangjinbo.qiniu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.LinkedList;

/**
 * The record button: a ring around the button's image fills with the time recorded. While the
 * state is START the current section grows with the clock; each pause leaves a break point. A
 * mark shows the shortest length allowed.
 */
public class SectionProgressBar extends ImageView {

    public enum State {
        START, PAUSE
    }

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Only the last entry is read for drawing. The earlier entries matter only to
     * removeLastBreakPoint and isRecorded.
     */
    private final LinkedList<Long> breakPoints = new LinkedList<>();
    private State currentState = State.PAUSE;
    private long firstPointTime;
    /**
     * Starts at 1 and is never set below 1, so the divisions in onDraw never divide by zero.
     */
    private long totalTime = 1;
    private long sectionStart;

    public SectionProgressBar(Context context) {
        this(context, null);
    }

    public SectionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 4 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.parseColor("#66ffffff"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(Color.parseColor("#f8c131"));
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(stroke);
        markPaint.setColor(Color.WHITE);
    }

    /** The shortest recording, in ms: a mark is drawn there. */
    public void setFirstPointTime(long millis) {
        firstPointTime = millis;
        invalidate();
    }

    public void setTotalTime(Context context, long millis) {
        totalTime = Math.max(1, millis);
        invalidate();
    }

    public State getCurrentState() {
        return currentState;
    }

    public void setCurrentState(State state) {
        // The start time is taken only on a change from PAUSE to START, so repeated START calls
        // don't restart the live section.
        if (state == State.START && currentState != State.START) {
            sectionStart = SystemClock.uptimeMillis();
        }
        currentState = state;
        invalidate();
    }

    /** Ends a section at this total time (ms). */
    public void addBreakPointTime(long millis) {
        breakPoints.add(millis);
        invalidate();
    }

    public void removeLastBreakPoint() {
        if (!breakPoints.isEmpty()) {
            breakPoints.removeLast();
        }
        invalidate();
    }

    /** Whether any section has been recorded. */
    public boolean isRecorded() {
        return !breakPoints.isEmpty();
    }

    private long recordedTime() {
        // Break points are running totals, so the last one alone is the time already recorded,
        // e.g. sections of 2 s and 3 s leave 5000.
        long done = breakPoints.isEmpty() ? 0 : breakPoints.getLast();
        if (currentState == State.START) {
            done += SystemClock.uptimeMillis() - sectionStart;
        }
        // Capped at totalTime, so the sweep never exceeds a full circle.
        return Math.min(done, totalTime);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = ringPaint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        // -90 starts the arc at 12 o'clock. For example, 4000 of 16000 ms sweeps 90 degrees
        // clockwise.
        canvas.drawArc(oval, -90, 360f * recordedTime() / totalTime, false, progressPaint);
        if (firstPointTime > 0 && firstPointTime < totalTime) {
            // A 2-degree tick at the minimum length's angle, e.g. 3000 of 16000 ms sits at -90 +
            // 67.5 = -22.5 degrees. It is skipped when the minimum is unset or is not below the
            // total.
            canvas.drawArc(oval, -90 + 360f * firstPointTime / totalTime, 2, false, markPaint);
        }
        if (currentState == State.START) {
            postInvalidateDelayed(50);
        }
    }
}
