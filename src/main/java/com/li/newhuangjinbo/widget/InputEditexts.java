/*
 * An EditText that drops its focus whenever a touch starts on it, then lets EditText handle that
 * same touch as usual.
 */
package com.li.newhuangjinbo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class InputEditexts extends EditText {


    public InputEditexts(Context context) {
        super(context);

    }

    public InputEditexts(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public InputEditexts(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 触摸的时候取消焦点
        if (event.getAction() == event.ACTION_DOWN) {
            // Runs before super.onTouchEvent, so the normal touch handling sees the field already
            // unfocused.
            clearFocus();
        }
        return super.onTouchEvent(event);
    }
}
