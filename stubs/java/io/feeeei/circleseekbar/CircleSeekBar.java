// Stand-in for CircleSeekBar (io.feeeei.circleseekbar.CircleSeekBar): a ring showing a progress from 0 to 100 as a
// reached arc over the unreached ring, with a round pointer at the arc's end. The app only sets and reads the progress.
package io.feeeei.circleseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleSeekBar extends View {
    private static final int MAX_PROCESS = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private int curProcess;
    private float reachedWidth = 10;
    private float unreachedWidth = 10;
    private float pointerRadius = 6;

    /**
     * Unlike the library's seek bar, which takes its colours, widths and maximum from its own XML
     * attributes and lets the user drag the pointer, this stub reads none of those attributes and
     * ignores touch, so only setCurProcess changes the progress.
     */
    public CircleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public int getCurProcess() {
        return curProcess;
    }

    public void setCurProcess(int process) {
        curProcess = Math.max(0, Math.min(MAX_PROCESS, process));
        invalidate();
    }

    public void setReachedWidth(float width) {
        reachedWidth = width;
        invalidate();
    }

    public void setUnreachedWidth(float width) {
        unreachedWidth = width;
        invalidate();
    }

    public void setPointerRadius(float radius) {
        pointerRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = Math.max(Math.max(reachedWidth, unreachedWidth) / 2, pointerRadius);
        ring.set(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unreachedWidth);
        paint.setColor(Color.LTGRAY);
        canvas.drawOval(ring, paint);
        float sweep = 360f * curProcess / MAX_PROCESS;
        paint.setStrokeWidth(reachedWidth);
        paint.setColor(Color.rgb(0xFD, 0x9A, 0x00));
        canvas.drawArc(ring, -90, sweep, false, paint);
        double end = Math.toRadians(sweep - 90);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(ring.centerX() + (float) (ring.width() / 2 * Math.cos(end)),
                ring.centerY() + (float) (ring.height() / 2 * Math.sin(end)), pointerRadius, paint);
    }
}
