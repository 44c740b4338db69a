// Stand-in for DanmakuFlameMaster (master.flame.danmaku.ui.widget.DanmakuView): a view that keeps the danmaku (text
// comments) added to it and, once prepared and while shown and not paused, scrolls each one from right to left across
// a free line; a tap on one is reported to the click listener.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DanmakuView extends View {
    private static final long CROSS_MILLIS = 6000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Danmaku> waiting = new ArrayList<>();
    private final List<Danmaku> onScreen = new ArrayList<>();
    private boolean prepared;
    private boolean paused;
    private boolean shown = true;
    private long pausedAt;
    private OnDanmakuClickListener clickListener;

    /** One danmaku: its text, colour and a tag the caller may use to find it again. */
    public static class Danmaku {
        public final CharSequence text;
        public int textColor = Color.WHITE;
        public Object tag;
        long start;
        int line;
        float x;
        float width;

        public Danmaku(CharSequence text) {
            this.text = text;
        }
    }

    public interface OnDanmakuClickListener {
        void onDanmakuClick(Danmaku danmaku);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        paint.setShadowLayer(2, 1, 1, Color.BLACK);
    }

    /** Starts the view: from now on the danmaku it holds run. */
    public void prepare() {
        prepared = true;
        paused = false;
        invalidate();
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isPaused() {
        return paused;
    }

    public void pause() {
        if (!paused) {
            paused = true;
            pausedAt = SystemClock.uptimeMillis();
        }
    }

    public void resume() {
        if (paused) {
            paused = false;
            long stopped = SystemClock.uptimeMillis() - pausedAt;
            for (Danmaku d : onScreen) {
                d.start += stopped;
            }
            invalidate();
        }
    }

    public void show() {
        shown = true;
        setVisibility(VISIBLE);
        invalidate();
    }

    public void addDanmaku(Danmaku danmaku) {
        waiting.add(danmaku);
        invalidate();
    }

    public void removeDanmaku(Danmaku danmaku) {
        waiting.remove(danmaku);
        onScreen.remove(danmaku);
        invalidate();
    }

    /** The danmaku held: those running across the view, then those waiting for a free line. */
    public List<Danmaku> getDanmakus() {
        List<Danmaku> all = new ArrayList<>(onScreen);
        all.addAll(waiting);
        return Collections.unmodifiableList(all);
    }

    public void setOnDanmakuClickListener(OnDanmakuClickListener listener) {
        clickListener = listener;
    }

    /** Removes the danmaku running across the view; those still waiting come later. */
    public void clearDanmakusOnScreen() {
        onScreen.clear();
        invalidate();
    }

    /** Removes every danmaku, running or waiting. */
    public void clear() {
        waiting.clear();
        onScreen.clear();
        invalidate();
    }

    /** Stops the view and drops its danmaku; it runs again only after another prepare(). */
    public void release() {
        clear();
        prepared = false;
    }

    private float lineHeight() {
        // a host without font metrics (spacing 0) still gets lines of the text size
        return Math.max(paint.getFontSpacing(), paint.getTextSize()) * 1.4f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!prepared || !shown || getWidth() == 0) {
            return;
        }
        long now = paused ? pausedAt : SystemClock.uptimeMillis();
        int lines = Math.max(1, (int) (getHeight() / lineHeight()));
        // A waiting danmaku enters on the first line whose last runner has wholly come in from the right.
        for (int i = 0; i < waiting.size() && !paused; ) {
            int line = freeLine(lines);
            if (line < 0) {
                break;
            }
            Danmaku d = waiting.remove(i);
            d.line = line;
            d.start = now;
            d.x = getWidth();
            d.width = paint.measureText(d.text.toString());
            onScreen.add(d);
        }
        for (int i = onScreen.size() - 1; i >= 0; i--) {
            Danmaku d = onScreen.get(i);
            d.x = getWidth() - (getWidth() + d.width) * (now - d.start) / CROSS_MILLIS;
            if (d.x + d.width < 0) {
                onScreen.remove(i);
                continue;
            }
            paint.setColor(d.textColor);
            canvas.drawText(d.text.toString(), d.x, (d.line + 1) * lineHeight(), paint);
        }
        if (!paused && (!onScreen.isEmpty() || !waiting.isEmpty())) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private int freeLine(int lines) {
        float[] tails = new float[lines];
        for (Danmaku d : onScreen) {
            if (d.line < lines) {
                tails[d.line] = Math.max(tails[d.line], d.x + d.width + lineHeight());
            }
        }
        for (int line = 0; line < lines; line++) {
            if (tails[line] <= getWidth()) {
                return line;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clickListener == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int line = (int) (event.getY() / lineHeight());
            for (Danmaku d : onScreen) {
                if (d.line == line && event.getX() >= d.x && event.getX() <= d.x + d.width) {
                    clickListener.onDanmakuClick(d);
                    break;
                }
            }
        }
        return event.getActionMasked() != MotionEvent.ACTION_DOWN || !onScreen.isEmpty();
    }
}
