/*
 * An image view that draws a circular progress ring over its image. setProgress turns a value/max
 * pair into a sweep in degrees, stores it in progress and posts a redraw. onDraw then strokes a
 * blue arc of that sweep on a 70dp circle centred in the view, starting from the top.
 */
package com.li.newhuangjinbo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.li.newhuangjinbo.util.DimenUtils;

public class ProgressImageView extends AppCompatImageView{

    private Paint mPaint;
    private int progress=0;
    private int diameter = DimenUtils.dp2px(70);
    public ProgressImageView(Context context) {
        super(context);
        init();
    }

    public ProgressImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        mPaint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A sweep of 0, or of 360 or more, draws nothing, so both an empty ring and a finished
        // ring are hidden.
        if(progress>0&&progress<360){
            mPaint.setAntiAlias(true);
            mPaint.setStrokeWidth(10);
            mPaint.setColor(Color.BLUE);
            mPaint.setStyle(Paint.Style.STROKE);
            int left = (getMeasuredWidth() - diameter) / 2;
            int top = (getMeasuredHeight() - diameter) / 2;
            RectF rectf = new RectF();
            rectf.left = left;
            rectf.top = top ;
            rectf.right = left + diameter ;
            rectf.bottom = top + diameter ;
            canvas.drawArc(rectf, -90, progress, false,mPaint);
        }

    }

    public void setProgress(int max,int progress){
        // max must be nonzero. Integer division truncates: (max 100, progress 25) gives 90
        // degrees, and (3, 1) gives 120.
        this.progress = 360*progress/max;
        postInvalidate();

    }
}
