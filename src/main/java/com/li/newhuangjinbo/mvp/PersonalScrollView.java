package com.li.newhuangjinbo.mvp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A scroll view that asks to close its screen when it is pulled down a long way from the top.
 */
public class PersonalScrollView extends ScrollView {

    public interface OnFinishListner {
        void onFinish();
    }

    private OnFinishListner onFinishListner;
    private float downY;
    private boolean fromTop;

    public PersonalScrollView(Context context) {
        super(context);
    }

    public PersonalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFinishListner(OnFinishListner onFinishListner) {
        this.onFinishListner = onFinishListner;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                fromTop = getScrollY() == 0;
                break;
            case MotionEvent.ACTION_UP:
                // A pull of a quarter of the view's height from the top closes the screen.
                if (fromTop && getScrollY() == 0 && ev.getY() - downY > getHeight() / 4f && onFinishListner != null) {
                    onFinishListner.onFinish();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
