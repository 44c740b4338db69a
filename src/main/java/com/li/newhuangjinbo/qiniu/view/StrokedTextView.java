/*
 * Draws the text in two passes. When a positive stroke width is set, the layout is first drawn as
 * a black outline using the view's own paint. The paint is then put back, and the normal TextView
 * pass draws the fill on top.
 */
package com.li.newhuangjinbo.qiniu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.qiniu.pili.droid.shortvideo.PLTextView;

/**
 * A text put on a video, drawn with a dark outline of the given width under its colour.
 */
public class StrokedTextView extends PLTextView {
    private float strokeWidth;

    public StrokedTextView(Context context) {
        super(context);
    }

    public StrokedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStrokeWidth(float width) {
        strokeWidth = width;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        // Skipped while no layout exists yet, as before the first measure.
        if (strokeWidth > 0 && layout != null) {
            TextPaint paint = getPaint();
            int color = paint.getColor();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(Color.BLACK);
            canvas.save();
            // Applies the same offset TextView uses before drawing its layout, so the outline
            // lines up with the fill.
            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
            layout.draw(canvas);
            canvas.restore();
            // Restored to FILL, width 0 and the saved colour, because super.onDraw reuses this
            // same paint. The style is set to FILL, not to whatever it was before.
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0);
            paint.setColor(color);
        }
        super.onDraw(canvas);
    }
}
