/*
 * A TextView that styles itself in code as a centered, padded, multi-line label with a fixed text
 * size, color and background, applied the same way from every constructor through init; measuring
 * is left to TextView.
 */
package com.li.newhuangjinbo.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.util.UiUtils;

public class HotCityTextView extends TextView {


    public HotCityTextView(Context context) {
        super(context);
        init();
    }

    public HotCityTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HotCityTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Public, so calling it again re-applies these defaults over any later styling. Padding is
     * 11dp left and right and 8dp top and bottom, converted to pixels by DimenUtils.dp2px.
     */
    public void init() {
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setTextColor(getResources().getColor(R.color.gray_33));
        setSingleLine(false);
        setPadding(DimenUtils.dp2px(11), DimenUtils.dp2px(8), DimenUtils.dp2px(11), DimenUtils.dp2px(8));
        setBackgroundDrawable(UiUtils.setTextView(Color.parseColor("#f4f4f4"), DimenUtils.dp2px(5)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
