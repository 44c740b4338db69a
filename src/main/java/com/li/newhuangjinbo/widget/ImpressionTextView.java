/*
 * A fixed-size tag chip that draws its label centered and toggles between an outlined and a filled
 * look when tapped. setColor supplies the color string, label and id and builds both background
 * drawables; onClick, setSlect and setUnSelect swap the background and the text paint color
 * together and report the new state to an optional SelecListner. setColor must run before the
 * first draw or click, because onDraw measures content and the unselect paths parse color.
 */
package com.li.newhuangjinbo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.util.UiUtils;

/**
 * 印象标签单个的View
 */
public class ImpressionTextView extends View implements View.OnClickListener {
    private Paint paint;
    private int height;
    private int width;
    private String color;
    private GradientDrawable gradientDrawable;
    private GradientDrawable gradientDrawableSelect;
    /**
     * Read by onClick to choose the direction of the toggle; assigning it directly leaves the
     * background and text color as they were.
     */
    public boolean isSelect = false;
    public String tagName;
    public String content;
    public int impressId;

    public ImpressionTextView(Context context) {
        super(context);
        init();
    }

    public ImpressionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImpressionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the parent's measure specs: the chip is always 107dp by 40dp, converted to
        // pixels.
        setMeasuredDimension(DimenUtils.dp2px(107), DimenUtils.dp2px(40));
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);                         //抗锯齿
        paint.setDither(true);                             //防抖动
        paint.setTextSize(DimenUtils.sp2px(14));
        setOnClickListener(this);
    }


    /**
     * 设置显示的数据
     *
     * @param color       边框背景颜色
     * @param tagName     标签名
     * @param impressId 标签id
     */
    public void setColor(String color, String tagName, int impressId) {
        // color must be a string Color.parseColor accepts, such as a #RRGGBB value, or it throws
        // IllegalArgumentException. The unselected drawable has a white fill with a 1dp border in
        // color; the selected one fills with color and keeps the same border.
        this.color = color;
        this.impressId = impressId;
        gradientDrawable = UiUtils.setTextView(Color.WHITE, DimenUtils.dp2px(20));
        gradientDrawable.setStroke(DimenUtils.dp2px(1), Color.parseColor(color));
        setBackgroundDrawable(gradientDrawable);
        paint.setColor(Color.parseColor(color));
        this.tagName = tagName;
        content = tagName;
        gradientDrawableSelect = UiUtils.setTextView(Color.parseColor(color), DimenUtils.dp2px(20));
        gradientDrawableSelect.setStroke(DimenUtils.dp2px(1), Color.parseColor(color));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        height = h;
        width = w;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect rect = new Rect();
        paint.getTextBounds(content, 0, content.length(), rect);
        int wordWidth = rect.width();
        int wordHeight = rect.height();
        // Centers the text bounds: x = width/2 - wordWidth/2 and the baseline is height/2 +
        // wordHeight/2, all in integer division. With width 321 and a label 84 wide, x = 160 - 42
        // = 118.
        canvas.drawText(content, width / 2 - wordWidth / 2, height / 2 + wordHeight / 2, paint);

    }


    @Override
    public void onClick(View view) {
        // Each tap flips the state, notifies the listener with the new value and then redraws so
        // the changed paint color shows.
        if (isSelect) {
            isSelect = false;
            setBackgroundDrawable(gradientDrawable);
            paint.setColor(Color.parseColor(color));
            if (listner != null) {
                listner.isSelect(isSelect);
            }
        } else {
            isSelect = true;
            setBackgroundDrawable(gradientDrawableSelect);
            paint.setColor(Color.WHITE);
            if (listner != null) {
                listner.isSelect(isSelect);
            }
        }
        invalidate();
    }

    //item是否被选中
    SelecListner listner;

    public interface SelecListner {
        void isSelect(boolean isselect);
    }

    public void setIsSelectListner(SelecListner listner) {
        this.listner = listner;
    }

    //设置该item被选中
    public void setSlect() {
        // Applies the selected look without a tap; the listener is still notified, so code
        // reacting to selection also hears programmatic changes.
        isSelect = true;
        setBackgroundDrawable(gradientDrawableSelect);
        paint.setColor(Color.WHITE);
        if (listner != null) {
            listner.isSelect(isSelect);
        }
    }

    //设置取消选中
    public void setUnSelect() {
        isSelect = false;
        setBackgroundDrawable(gradientDrawable);
        paint.setColor(Color.parseColor(color));
        if (listner != null) {
            listner.isSelect(isSelect);
        }
    }
}
