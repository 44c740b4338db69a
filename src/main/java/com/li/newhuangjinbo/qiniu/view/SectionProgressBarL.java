/*
 * Stores sections as begin/end pairs in ms, each beginning where the previous one ended, starting
 * from the first point time. The live section is not stored: onDraw draws it from lastBreakPoint
 * up to the elapsed uptime and redraws every 50 ms while the state is START. reset drops the
 * sections and returns to PAUSE, but keeps totalTime, the first point time and the colour.
 */
package com.li.newhuangjinbo.qiniu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal bar over the edited video's length: each section (an effect applied from one time
 * to the next break point) is drawn in the colour set for it; while START the current section grows
 * with the clock.
 */
public class SectionProgressBarL extends View {

    public enum State {
        START, PAUSE
    }

    private static class Section {
        long begin;
        long end;
        int color;
    }

    private final Paint paint = new Paint();
    private final List<Section> sections = new ArrayList<>();
    private State currentState = State.PAUSE;
    private long totalTime = 1;
    private long firstPointTime;
    /**
     * The end of the last stored section, or the first point time when there is none. The next
     * stored section and the live section both begin here.
     */
    private long lastBreakPoint;
    private long sectionStart;
    private int barColor = Color.parseColor("#f8c131");

    public SectionProgressBarL(Context context) {
        this(context, null);
    }

    public SectionProgressBarL(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTotalTime(Context context, long millis) {
        totalTime = Math.max(1, millis);
        invalidate();
    }

    public void setFirstPointTime(long millis) {
        firstPointTime = millis;
        // Also moves the start of the next section, so sections added after this call begin at
        // this time.
        lastBreakPoint = millis;
        invalidate();
    }

    public void setBarColor(int color) {
        // No redraw here. Stored sections keep their own colour, and only the live section and
        // later sections use the new one.
        barColor = color;
    }

    public void setCurrentState(State state) {
        if (state == State.START && currentState != State.START) {
            sectionStart = SystemClock.uptimeMillis();
        }
        currentState = state;
        invalidate();
    }

    /** Ends the current section at this time (ms) in the bar's colour. */
    public void addBreakPointTime(long millis) {
        Section section = new Section();
        section.begin = lastBreakPoint;
        // Clamped so a section never runs past the bar's end.
        section.end = Math.min(millis, totalTime);
        section.color = barColor;
        sections.add(section);
        lastBreakPoint = section.end;
        invalidate();
    }

    public void reset() {
        sections.clear();
        currentState = State.PAUSE;
        lastBreakPoint = firstPointTime;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Pixels per ms. For example, a 720 px bar over 15000 ms gives 0.048, so 5000 ms sits at
        // 240 px.
        float scale = (float) getWidth() / totalTime;
        paint.setColor(Color.parseColor("#33ffffff"));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        for (Section section : sections) {
            paint.setColor(section.color);
            canvas.drawRect(section.begin * scale, 0, section.end * scale, getHeight(), paint);
        }
        if (currentState == State.START) {
            // The elapsed time is added to the last break point and capped at the total, so the
            // live section stops growing at the bar's end.
            long end = Math.min(totalTime, lastBreakPoint + SystemClock.uptimeMillis() - sectionStart);
            paint.setColor(barColor);
            canvas.drawRect(lastBreakPoint * scale, 0, end * scale, getHeight(), paint);
            postInvalidateDelayed(50);
        }
    }
}
