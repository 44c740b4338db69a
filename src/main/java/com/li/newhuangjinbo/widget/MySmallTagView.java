/*
 * Draws a small tag: the text is painted with a horizontal two-color gradient, and a drawable
 * image scaled to the text size plus padding is drawn centered over it. The attrs constructor
 * reads the padding and text size from XML. onMeasure sizes the view from the text bounds and sets
 * up the paint that onDraw later reuses. setColor swaps the gradient colors and redraws.
 */
package com.li.newhuangjinbo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.util.DimenUtils;

public class MySmallTagView extends AppCompatTextView{
    private Paint mPaint;
    private LinearGradient mLinearGradient;
    private int mViewWidth = 0;
    private Rect mTextBound = new Rect();
    /**
     * These hold color resource ids, not color values; onDraw resolves them through
     * getResources().getColor.
     */
    private int startColor = R.color.text_color_start;
    private int endColor = R.color.text_color_end;
    /**
     * The text size is kept in sp and the paddings in dp, as plain counts. The attrs constructor
     * overwrites these defaults; the one-argument constructor keeps them.
     */
    private int textsize = 11;
    public int widthPadding = 18;
    public int heightPading = 6;
    private Bitmap scaledBitmap;

    public MySmallTagView(Context context) {
        super(context);
    }

    public MySmallTagView(Context context, @Nullable AttributeSet attrs) {
        super(context,attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.tagPadding);
        float density = getResources().getDisplayMetrics().density;
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        // getDimension returns pixels, so dividing by density gives dp again. With density 3, a
        // 12dp attribute is 36px and stores 12. A missing attribute gives 18*3/3 = 18.
        widthPadding = Math.round(typedArray.getDimension(R.styleable.tagPadding_tag_width_padding, 18 * density) / density);
        heightPading = Math.round(typedArray.getDimension(R.styleable.tagPadding_tag_height_padding, 6 * density) / density);
        // scaledDensity is used here, so the stored value is in sp and follows the user's font
        // scale.
        textsize = Math.round(typedArray.getDimension(R.styleable.tagPadding_tag_text_size, 11 * scaledDensity) / scaledDensity);
        typedArray.recycle();
    }

    /**
     * Both arguments are color resource ids; invalidate makes onDraw rebuild the gradient with
     * them.
     */
    public void setColor(int startColor,int endColor){
        this.startColor = startColor;
        this.endColor = endColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first so TextView does its own layout. Its measured size is then
        // replaced without regard to the parent's measure specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        String s = getText().toString();
        // This is the TextView's own paint, so the size set here also changes it. onDraw reuses
        // this field, which is assigned only here.
        mPaint = this.getPaint();
        mPaint.setDither(true);//防抖动
        mPaint.setAntiAlias(true);//防止锯齿
        mPaint.setTextSize(DimenUtils.sp2px(textsize));
        mPaint.getTextBounds(s, 0, s.length(), mTextBound);
        setMeasuredDimension(mTextBound.width() + DimenUtils.dp2px(widthPadding), mTextBound.height() + DimenUtils.dp2px(heightPading));
    }
    @Override
    protected void onDraw(Canvas canvas) {

        mViewWidth = getMeasuredWidth();
        String s = getText().toString();
        mPaint.getTextBounds(s, 0, s.length(), mTextBound);
        // The gradient spans the whole measured width from left to right, and each glyph takes the
        // colors under its position.
        mLinearGradient = new LinearGradient(0, 0, mViewWidth, 0,
                new int[]{getResources().getColor(startColor), getResources().getColor(endColor)}, null, Shader.TileMode.REPEAT);
        mPaint.setShader(mLinearGradient);
        // x centers the text bounds and y puts the baseline half the text height below the middle.
        // For a 96x24 view and 60x12 bounds, this gives x=18 and y=18.
        canvas.drawText(s, getMeasuredWidth() / 2 - mTextBound.width() / 2, getMeasuredHeight() / 2 + mTextBound.height() / 2, mPaint);

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.tag);
        Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, mTextBound.width() + DimenUtils.dp2px(widthPadding), mTextBound.height() + DimenUtils.dp2px(heightPading), false);
        // The image is drawn after the text, so it lies on top. Its left edge is the text's left
        // minus half the width padding, with widthPadding / 2 in integer math (18 gives 9, 7 gives
        // 3).
        canvas.drawBitmap(bitmap1, getMeasuredWidth() / 2 - mTextBound.width() / 2 - DimenUtils.dp2px(widthPadding / 2 ), getMeasuredHeight() / 2 - mTextBound.height() / 2 - DimenUtils.dp2px(heightPading / 2), mPaint);
    }


}
