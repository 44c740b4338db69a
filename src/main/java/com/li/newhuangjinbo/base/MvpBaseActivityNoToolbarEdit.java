package com.li.newhuangjinbo.base;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * 带输入框的无标题栏 MVP Activity：点在输入框外面时收起软键盘
 */
public abstract class MvpBaseActivityNoToolbarEdit<P extends BasePresenter> extends MvpBaseActivityNoToolbar<P> {

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && isShouldHideInput(getCurrentFocus(), ev)) {
            hiddenKeyBoard();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 焦点在输入框上且点在它的范围外（含边缘）时为 true
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            return !(event.getX() > left && event.getX() < left + v.getWidth()
                    && event.getY() > top && event.getY() < top + v.getHeight());
        }
        return false;
    }
}
