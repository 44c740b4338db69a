/*
 * Styles itself in code: a light grey rounded background, dark 13 sp centred text, and padding
 * converted from dp.
 */
package com.li.newhuangjinbo.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A search word shown as a rounded grey tag.
 */
public class SearchTextView extends TextView {

    public SearchTextView(Context context) {
        this(context, null);
    }

    public SearchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#f2f2f2"));
        // A 14 dp radius, which at density 3 is 42 px.
        bg.setCornerRadius(14 * density);
        setBackground(bg);
        setTextColor(Color.parseColor("#333333"));
        setTextSize(13);
        setGravity(Gravity.CENTER);
        // Padding is 12 dp left and right and 5 dp top and bottom, truncated to whole pixels.
        int h = (int) (12 * density);
        int v = (int) (5 * density);
        setPadding(h, v, h, v);
    }
}
