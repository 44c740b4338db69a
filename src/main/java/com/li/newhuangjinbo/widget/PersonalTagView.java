/*
 * A fixed-size tag label. onMeasure still runs the normal TextView measurement, then replaces the
 * result with 73×21dp whatever the layout asks for, and setColor styles it as centred white text
 * over a background built from the given colour.
 */
package com.li.newhuangjinbo.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.util.UiUtils;

public class PersonalTagView extends TextView{
    public PersonalTagView(Context context) {
        super(context);
    }

    public PersonalTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PersonalTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = DimenUtils.dp2px(73);
        int height = DimenUtils.dp2px(21);
        setMeasuredDimension(width, height);
    }


    public void setColor(String startColor) {
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. The
        // parsed colour and a 10dp value are passed to UiUtils.setTextView to build the
        // background.
        setBackgroundDrawable(UiUtils.setTextView(Color.parseColor(startColor), DimenUtils.dp2px(10)));
    }
}
