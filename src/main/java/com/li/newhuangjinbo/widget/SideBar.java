/*
 * Draws the entries of LETTERS in equal slices of its height and maps each touch's y to a slice.
 * Entering a new slice sets choose, which highlights the letter, reports it to the listener and
 * shows it in the TextView. Lifting or cancelling the touch clears choose and hides that TextView.
 */
package com.li.newhuangjinbo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The letter index at the side of a list: touching a letter reports it and shows it large in the
 * given TextView until the finger is lifted.
 */
public class SideBar extends View {

    public interface OnSelectChangeListener {
        void onSelectChange(String select);
    }

    /**
     * The 26 letters followed by "#", 27 entries; both drawing and touch mapping divide the height
     * by this count.
     */
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectChangeListener listener;
    private TextView textView;
    /**
     * Index of the highlighted entry; -1 means none.
     */
    private int choose = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#f8c131") : Color.parseColor("#666666"));
            // The baseline sits three quarters down each slice: with height 540 each slice is 20
            // px, and "A" is drawn at y 15.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell * 0.75f, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // For height 540, a touch at y 100 gives 100 / 540 * 27 = 5.0, which is index 5, "F".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textView != null) {
                textView.setVisibility(INVISIBLE);
            }
            invalidate();
            return true;
        }
        // Indexes out of range are ignored, and staying in the same slice does not report it
        // again.
        if (index >= 0 && index < LETTERS.length && index != choose) {
            choose = index;
            if (listener != null) {
                listener.onSelectChange(LETTERS[index]);
            }
            if (textView != null) {
                textView.setText(LETTERS[index]);
                textView.setVisibility(VISIBLE);
            }
            invalidate();
        }
        return true;
    }
}
