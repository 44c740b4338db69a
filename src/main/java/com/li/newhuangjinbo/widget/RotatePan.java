/*
 * Draws a lottery wheel of panNum equal slices in two alternating colours, with two rings of text,
 * and spins it. All drawing is keyed to InitAngle, the start angle in degrees. onDraw lays the
 * slices out from it, startRotate animates it to a slice chosen by index, and setRotate folds
 * scroll and fling updates into 0–359. queryPosition reads InitAngle back as a slice index. When
 * the spin ends, the landed index is reported through the parent, which must be a LuckPanLayout.
 */
package com.li.newhuangjinbo.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ScrollerCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.jude.rollviewpager.Util;
import com.li.newhuangjinbo.R;

import java.util.ArrayList;
import java.util.List;

public class RotatePan extends View {

    /**
     * Scroll distance and fling velocity are divided by this before they become degrees, so a
     * gesture turns the wheel a quarter as far.
     */
    public static final int FLING_VELOCITY_DOWNSCALE = 4;
    private ScrollerCompat scroller;

    private Context context;

    private int panNum = 0;

    /**
     * 记录当前初始角度
     */
    private int InitAngle = 0;
    /**
     * 只要两种背景颜色
     */
    private Paint dPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint sPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 转盘上每一块的角度
     */
    private int verPanRadius;
    /**
     * 计算每个块中心点所需偏移量
     */
    private int diffRadius;

    /**
     * 转盘盘面半径
     */
    private int radius = 0;

    /**
     * 盘块内容字符串
     */
    private String[] strs,strsAlt;

    /**
     * 手机屏幕高宽
     */
    private int screeHeight, screenWidth;

    /**
     * 转一圈的时间
     */
    private static final long ONE_WHEEL_TIME = 500;

    /**
     * 手势识别器
     */
    private GestureDetectorCompat mDetector;


    public RotatePan(Context context) {
        this(context, null);
    }

    public RotatePan(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotatePan(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Both screen sizes lose 50dp here, and onMeasure derives the wheel size from them rather
        // than from the layout's measure specs.
        screeHeight = getResources().getDisplayMetrics().heightPixels - Util.dip2px(context, 50);
        screenWidth = getResources().getDisplayMetrics().widthPixels - Util.dip2px(context, 50);

        // Instantiate the gesture detector with the
        // context and an implementation of
        // GestureDetector.OnGestureListener
        mDetector = new GestureDetectorCompat(context, new RotatePanGestureListener());
        this.scroller = ScrollerCompat.create(context);

        // This must run before the divisions below because it sets panNum. A panNum of 0, the
        // attribute default, makes 360 % panNum throw ArithmeticException.
        checkPanState(context, attrs);

        // With 6 slices, each slice spans 60 degrees, diffRadius is 30, and the wheel starts
        // rotated by one slice.
        InitAngle = 360 / panNum;
        verPanRadius = 360 / panNum;
        diffRadius = verPanRadius / 2;

        dPaint.setColor(Color.rgb(0xff, 0x85, 0x84));
        sPaint.setColor(Color.rgb(0xfe, 0x68, 0x69));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(Util.dip2px(context, 14));

        setClickable(true);
    }

    private void checkPanState(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.luckpan);
        panNum = ta.getInteger(R.styleable.luckpan_panNum, 0);

        if (360 % panNum != 0) {
            throw new RuntimeException("can't split pan for all icon.");
        }

        //获取到文字数组
        int strId = ta.getResourceId(R.styleable.luckpan_TextArray, -1);
        if (strId == -1) {
            throw new RuntimeException("Can't find pan name.");
        }

        strs = context.getResources().getStringArray(strId);
        // strsAlt loads the same array, so until setStr is called both text rings show the same
        // labels.
        strsAlt = context.getResources().getStringArray(strId);
        int iconId = ta.getResourceId(R.styleable.luckpan_IconArray, -1);
        if (iconId == -1) {
            throw new RuntimeException("Can't find pan icon.");
        }

        //获取到图标数组
        String[] icons = context.getResources().getStringArray(iconId);
        List<Integer> mIcons = new ArrayList<Integer>();
        for (int i = 0; i < icons.length; i++) {
            mIcons.add(context.getResources().getIdentifier(icons[i], "mipmap", context.getPackageName()));
        }

        ta.recycle();

        // 如果为空，提示用户
        if (strs == null) {
            throw new RuntimeException("Can't find string or icon resources.");
        }

        // Array.size属性与panNum不匹配时，提示用户
        if (strs.length != panNum) {
            throw new RuntimeException("The string length or icon length  isn't equals panNum.");
        }
    }

    /**
     * 设置宽高一样
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Example: a 1080×1920 screen at density 3 loses 150px per side, giving 930 and 1770. 38dp
        // is 114px, so the square side is 930 − 228 = 702px.
        int size = Math.min(screenWidth, screeHeight) - Util.dip2px(context, 38) * 2;

        setMeasuredDimension(size, size);
    }

    /**
     * 每个块块的绘制
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 获取PaddingLeft
        int paddingLeft = getPaddingLeft();
        // 获取PaddingRight
        int paddingRight = getPaddingRight();
        // 获取PaddingTop
        int paddingTop = getPaddingTop();
        // 获取PaddingBottom
        int paddingBottom = getPaddingBottom();
        // 计算内容宽度
        int width = getWidth() - paddingLeft - paddingRight;
        // 计算内容高度
        int height = getHeight() - paddingTop - paddingBottom;


        radius = Math.min(width, height) / 2;

        RectF rect = new RectF(paddingLeft, paddingTop, paddingLeft + width, paddingTop + height);

        // When panNum is not a multiple of 4, the first slice starts half a slice earlier; for
        // example, 6 slices at InitAngle 60 start at 30.
        int tempAngle = panNum % 4 == 0 ? InitAngle : (InitAngle - diffRadius);

        // 绘制转盘块
        for (int i = 0; i < panNum; i++) {
            // Even slices use dPaint and odd slices sPaint, so with an odd panNum the last and
            // first slices share a colour.
            if (i % 2 == 0)
                canvas.drawArc(rect, tempAngle, verPanRadius, true, dPaint);
            else
                canvas.drawArc(rect, tempAngle, verPanRadius, true, sPaint);

            tempAngle += verPanRadius;
        }

        // 绘制字符串
        for (int i = 0; i < panNum; i++) {
            // Each text pass starts from the current InitAngle and advances it one slice per
            // label. A pass therefore adds 360 and a draw adds 720, which leaves the angle modulo
            // 360 unchanged; queryPosition and setRotate reduce it again.
            drawTextContent(panNum % 4 == 0 ?
                            (InitAngle + diffRadius + diffRadius * 3 / 4) : (InitAngle + diffRadius),
                    strs[i], radius * 2, textPaint, canvas, rect);

            InitAngle += verPanRadius;
        }

        // The second ring draws strsAlt with drawText. An exception for any label here, such as an
        // index past a short array, is caught and printed; in the first ring, strs[i] is read
        // outside any catch.
        for (int i = 0; i < panNum; i++) {
            try {
                drawText(panNum % 4 == 0 ?
                                (InitAngle + diffRadius + diffRadius * 3 / 4) : (InitAngle + diffRadius),
                        strsAlt[i], radius * 2, textPaint, canvas, rect);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            InitAngle += verPanRadius;

        }
    }

    /**
     * Lays mString along the slice's arc of the bounding oval; mRadius here is the diameter. The
     * slice arc length is mRadius·π/panNum, so half of it minus half the text width centres the
     * text: a 600px diameter with 6 slices gives 157 − 20 = 137 for 40px of text. For multiples of
     * 4, the text starts a third of the way along the arc. The baseline is offset by mRadius/2/3 −
     * 20, which is 80px at 600.
     */
    private void drawText(float mStartAngle, String mString, int mRadius, Paint mTextPaint, Canvas mCanvas, RectF mRange) {
        Path path = new Path();
        path.addArc(mRange, mStartAngle, verPanRadius);
        float textWidth = mTextPaint.measureText(mString);
//根据弧度与半径的乘积计算得到弧长。
//弧长计算公式：d=π*n*r/180。
        double hOffset;

        if (panNum % 4 == 0)
            hOffset = (mRadius * Math.PI / panNum / 3);
        else
            hOffset = (mRadius * Math.PI / panNum / 2 - textWidth / 2);
//绘制文字

        mCanvas.drawTextOnPath(mString, path, (float) hOffset, mRadius / 2 / 3 - 20, mTextPaint);

    }

    /**
     * Uses the same placement as drawText for the first ring, but with a baseline offset of
     * radius/2/6 (50px at a 600px diameter), so these labels sit nearer the rim.
     */
    private void drawTextContent(float startAngle, String content, int radius,
                                 Paint contentPaint, Canvas canvas, RectF range) {
        Path path = new Path();
        path.addArc(range, startAngle, verPanRadius);
        try {
            float textWidth = contentPaint.measureText(content);
            float hOffset = (panNum % 4 == 0 ? (float) (radius * Math.PI / panNum / 3) : (float) (radius
                    * Math.PI / panNum / 2 - textWidth / 2));
            canvas.drawTextOnPath(content, path, hOffset, radius / 2 / 6, contentPaint);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Replaces both label arrays and redraws; each array needs at least panNum entries.
     */
    public void setStr(String[] str, String []strs) {
        this.strs = str;
        this.strsAlt = strs;
        invalidate();
        Log.i("str", "setStr: " + str +strs);
    }

    /**
     * 索引从0开始
     */
    protected void startRotate(final int position) {
        // position is a slice index from 0, or negative for a random stop. The wheel adds between
        // 4 and 15 full turns.
        int offset = 0;
        int circleNum = (int) (4 + Math.random() * 12);

        int tempPos = 0;

        if (position < 0) {
            offset = (int) (Math.random() * 360);
        } else {
            tempPos = queryPosition();

            // If the target is after the current slice, the wheel turns 360 minus the distance and
            // makes one turn fewer. If the target is before it, the wheel turns by the distance.
            // If it is the same slice, no offset is added.
            if (position > tempPos) {
                offset = (position - tempPos) * verPanRadius;
                circleNum -= 1;
                offset = 360 - offset;
            } else if (position < tempPos) {
                offset = (tempPos - position) * verPanRadius;
            } else {
                offset = 0;
            }
        }

        int rotate = circleNum * 360 + offset;
        // For positions within 0 to panNum−1 and for random stops, offset stays below 360.
        // offset/360 is then 0 and the spin lasts circleNum × 500ms, for example 2.5s for 5 turns.
        long DURATION = (circleNum + offset / 360) * ONE_WHEEL_TIME;
        // 记录下初始位置
        int currentAngle = this.InitAngle;
        int desAngle = currentAngle + rotate;
        // Snaps the end angle to a slice boundary, then adds half a slice so the wheel stops
        // mid-slice. With 60° slices, currentAngle 60, 5 turns and offset 120, desAngle 1980
        // leaves a remainder of 0 and becomes 2010.
        int yu = desAngle % 360 % (verPanRadius);
        desAngle -= yu;
        desAngle += diffRadius;
        ValueAnimator va = ValueAnimator.ofInt(currentAngle, desAngle);
        va.setInterpolator(new AccelerateDecelerateInterpolator());
        va.setDuration(DURATION);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator va) {
                int value = (int) va.getAnimatedValue();
                // Each animated value is folded into 0–359 as it is stored in InitAngle.
                value = ((value % 360) + 360) % 360;
                InitAngle = value;
                ViewCompat.postInvalidateOnAnimation(RotatePan.this);
            }
        });

        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // getParent() is cast without a check, so this callback needs a LuckPanLayout
                // parent. It re-enables the start button and reports the index read back by
                // queryPosition.
                if (((LuckPanLayout) getParent()).getAnimationEndListener() != null) {
                    ((LuckPanLayout) getParent()).setStartBtnEnable(true);
                    ((LuckPanLayout) getParent()).setDelayTime(500);
                    ((LuckPanLayout) getParent()).getAnimationEndListener().endAnimation(queryPosition());
                }
            }
        });

        va.start();
    }

    private int queryPosition() {
        // Normalises InitAngle in place, then counts whole slices; for panNum 4 the count is
        // shifted by one before mapping.
        InitAngle = ((InitAngle % 360) + 360) % 360;
        int pos = InitAngle / (verPanRadius);

        return calcumAngle(panNum == 4 ? pos + 1 : pos);
    }

    /**
     * <br>根据正向角度索引计算实际逆向计算得到的索引
     */
    private int calcumAngle(int offset) {
        // Converts the slice count, taken in angle order, into a label index. With 6 slices,
        // counts 0–3 map to 3, 2, 1, 0, and counts 4 and 5 map to 5 and 4.
        if (offset >= 0 && offset <= panNum / 2) {
            return panNum / 2 - offset;
        } else {
            return panNum - offset + panNum / 2;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        clearAnimation();

        // Clears every pending callback and message on the parent's handler, not only those posted
        // from this view.
        if (getParent() instanceof LuckPanLayout) {
            ((LuckPanLayout) getParent()).getHandler().removeCallbacksAndMessages(null);
        }

        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Be sure to call the superclass implementation
        return super.onTouchEvent(event);
    }


    public void setRotate(int rotate) {

        rotate = rotate % 360;
        // Java's % keeps the sign, so -30 stays -30 and is then shifted to 330.
        rotate = rotate < 0 ? rotate + 360 : rotate;
        InitAngle = rotate;

        ViewCompat.postInvalidateOnAnimation(this);

    }

    @Override
    public void computeScroll() {
        // While a fling runs, each scroll computation moves the wheel to the scroller's current y,
        // which onFling seeded with InitAngle.
        if (scroller.computeScrollOffset()) {
            setRotate(scroller.getCurrY());
        }

        super.computeScroll();
    }


    /**
     * Turns a motion vector at offset (x, y) from the centre into a signed scalar whose size is
     * the vector's length. The sign comes from the dot product with the perpendicular (-y, x):
     * motion along it is positive, motion against it is negative, and motion straight toward or
     * away from the centre gives 0.
     */
    private float vectorToScalarScroll(float dx, float dy, float x, float y) {
        //get the length of the vector
        float l = (float) Math.sqrt(dx * dx + dy * dy);

        //decide if the scalar should be negative or positive by finding
        //the dot product of the vector perpendicular to (x,y).
        float crossX = -y;
        float crossY = x;

        float dot = (crossX * dx + crossY * dy);
        float sign = Math.signum(dot);

        return l * sign;
    }


    private class RotatePanGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return super.onDown(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {
            float centerX = (getLeft() + getRight()) * 0.5f;
            float centerY = (getTop() + getBottom()) * 0.5f;

            float scrollTheta = vectorToScalarScroll(
                    distanceX,
                    distanceY,
                    e2.getX() - centerX,
                    e2.getY() - centerY);
            int minusAngle =InitAngle - (int) scrollTheta / FLING_VELOCITY_DOWNSCALE;
            setRotate(minusAngle);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, final float velocityX,
                               final float velocityY) {
            //spin the pan based on the velocity
            float centerX = (getLeft() + getRight()) * 0.5f;

            float centerY = (getTop() + getBottom()) * 0.5f;

            float scrollVel = vectorToScalarScroll(
                    velocityX,
                    velocityY,
                    e2.getX() - centerX,
                    e2.getY() - centerY);
            scroller.abortAnimation();
            // Only the y axis carries the angle. The fling starts at InitAngle with a quarter of
            // the signed velocity and no bounds, and computeScroll applies the values.
            scroller.fling(0, InitAngle, 0, (int) scrollVel / FLING_VELOCITY_DOWNSCALE, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return false;
        }
    }
}
