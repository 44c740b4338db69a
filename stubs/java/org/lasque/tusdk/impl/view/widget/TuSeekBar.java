// Stand-in for TuSDK's TuSeekBar: a seek bar from 0 to 1 with a drag handle. Dragging or tapping it (when enabled)
// moves the handle and tells the delegate the new progress.
package org.lasque.tusdk.impl.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class TuSeekBar extends FrameLayout {
    public interface TuSeekBarDelegate {
        void onTuSeekBarChanged(TuSeekBar seekBar, float progress);
    }

    private final View dragView;
    private TuSeekBarDelegate delegate;
    private float progress;

    public TuSeekBar(Context context) {
        this(context, null);
    }

    public TuSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        dragView = new View(context);
        addView(dragView, new LayoutParams(size, size, Gravity.CENTER_VERTICAL));
    }

    public View getDragView() {
        return dragView;
    }

    public void setDelegate(TuSeekBarDelegate delegate) {
        this.delegate = delegate;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        placeDragView();
    }

    private void placeDragView() {
        dragView.setTranslationX(progress * Math.max(0, getWidth() - dragView.getWidth()));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        placeDragView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int track = getWidth() - dragView.getWidth();
        if (track > 0) {
            setProgress((event.getX() - dragView.getWidth() / 2f) / track);
            if (delegate != null) {
                delegate.onTuSeekBarChanged(this, progress);
            }
        }
        return true;
    }
}
