// Stand-in for ClearScreenHelper (yellow5a5.clearscreenhelper.View.FrameRootView): the root layout that watches for
// horizontal swipes and slides its bound cells off the screen (a swipe in the clearing direction) or back.
package yellow5a5.clearscreenhelper.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import yellow5a5.clearscreenhelper.Constants;

public class FrameRootView extends FrameLayout {
    private final List<View> cells = new ArrayList<>();
    private final int touchSlop;
    private Constants.Orientation orientation = Constants.Orientation.RIGHT;
    private boolean cleared;
    private float downX, downY;

    public FrameRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addCell(View cell) {
        if (!cells.contains(cell)) {
            cells.add(cell);
            cell.setTranslationX(cleared ? clearedOffset() : 0);
        }
    }

    public void setOrientation(Constants.Orientation orientation) {
        this.orientation = orientation;
    }

    public void removeAllCells() {
        for (View cell : cells) {
            cell.animate().cancel();
            cell.setTranslationX(0);
        }
        cells.clear();
        cleared = false;
    }

    private float clearedOffset() {
        return orientation == Constants.Orientation.RIGHT ? getWidth() : -getWidth();
    }

    private void setCleared(boolean clear) {
        cleared = clear;
        for (View cell : cells) {
            cell.animate().translationX(clear ? clearedOffset() : 0).setDuration(300).start();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            return false;
        }
        float dx = ev.getX() - downX;
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && !cells.isEmpty()
                && Math.abs(dx) > touchSlop && Math.abs(dx) > 2 * Math.abs(ev.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (cells.isEmpty()) {
            return super.onTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - downX;
            float toward = orientation == Constants.Orientation.RIGHT ? dx : -dx;
            if (Math.abs(dx) > getWidth() / 5f && Math.abs(dx) > 2 * Math.abs(ev.getY() - downY)) {
                setCleared(toward > 0);
            }
        }
        return true;
    }
}
