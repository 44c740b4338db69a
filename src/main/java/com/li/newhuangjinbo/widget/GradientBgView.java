/*
 * Fills the whole view with a horizontal linear gradient from a start color to an end color. The
 * colors come from resources in init, can be overridden by XML attributes in the two-argument
 * constructor, and can be replaced later through setColor. onSizeChanged records the size, and
 * onDraw builds a new gradient spanning that width on every draw.
 */
package com.li.newhuangjinbo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.li.newhuangjinbo.R;

/**
 * 线性渐变背景的view
 */
public class GradientBgView extends View {
    private int height = 0;
    private int width = 0;
    private Paint paint;
    private LinearGradient linearGradient;

    /**
     * These resource-id initializers are overwritten by init in every constructor, so the fields
     * hold resolved color values by the time onDraw runs.
     */
    private int startColor = R.color.bg_start;
    private int endColor = R.color.bg_end;

    public GradientBgView(Context context) {
        super(context);
        init();
    }

    public GradientBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        // init runs first, so these attribute values replace its defaults; an absent attribute
        // falls back to the same resource color.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.gradientColor);
        startColor = a.getColor(R.styleable.gradientColor_gradient_start_color, getResources().getColor(R.color.bg_start));
        endColor = a.getInteger(R.styleable.gradientColor_gradient_end_color, getResources().getColor(R.color.bg_end));
        a.recycle();
    }

    public GradientBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Takes ARGB color ints, not resource ids, because they go straight into the gradient;
     * invalidate makes onDraw rebuild it with the new colors.
     */
    public void setColor(int startcolor, int endcolor) {
        this.startColor = startcolor;
        this.endColor = endcolor;
        invalidate();
    }

    private void init() {
        paint = new Paint();
        startColor = getResources().getColor(R.color.bg_start);
        endColor = getResources().getColor(R.color.bg_end);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        height = h;
        width = w;
        Log.e("具体数据", "width" + width + "height" + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The gradient runs along x from 0 to width at y=0, so the color changes only horizontally
        // across the rectangle drawn below.
        linearGradient = new LinearGradient(0, 0, width, 0, new int[]{startColor, endColor}, null, Shader.TileMode.REPEAT);
        paint.setShader(linearGradient);
        canvas.drawRect(0, 0, width, height, paint);
    }
}
