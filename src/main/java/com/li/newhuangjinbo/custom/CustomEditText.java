package com.li.newhuangjinbo.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The forms' text field.
 */
public class CustomEditText extends EditText {

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
