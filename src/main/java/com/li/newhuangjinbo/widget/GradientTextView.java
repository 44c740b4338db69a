/*
 * Stores two colours from setColor and puts a horizontal LinearGradient shader on the text paint
 * that spans the view's current width. The shader is rebuilt in onSizeChanged whenever the size
 * changes.
 */
package com.li.newhuangjinbo.widget;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose text runs in a left-to-right gradient between two colour resources.
 */
public class GradientTextView extends TextView {
    private int startColor;
    private int endColor;

    public GradientTextView(Context context) {
        super(context);
    }

    public GradientTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** Colour resource ids of the start and end of the gradient. */
    public void setColor(int startColorRes, int endColorRes) {
        startColor = getResources().getColor(startColorRes);
        endColor = getResources().getColor(endColorRes);
        // The plain start colour is what shows when the shader is cleared below.
        setTextColor(startColor);
        applyShader(getWidth());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyShader(w);
    }

    private void applyShader(int width) {
        // Both colours zero, as before setColor is first called, leaves the paint untouched.
        if (startColor == 0 && endColor == 0) {
            return;
        }
        if (startColor == endColor || width == 0) {
            getPaint().setShader(null);
        } else {
            // For width 200 the start colour sits at x 0 and the end colour at x 200; CLAMP holds
            // the end colours outside that span.
            getPaint().setShader(new LinearGradient(0, 0, width, 0, startColor, endColor, Shader.TileMode.CLAMP));
        }
    }
}
