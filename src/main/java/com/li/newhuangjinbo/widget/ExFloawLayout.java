/*
 * Arranges its children left to right in rows, moving a child to the next row when it would cross
 * the right padding, and can animate its own height open and shut. onMeasure and onLayout run the
 * same row-breaking walk over visible children, so the rows measured are the rows laid out. Each
 * measure pass that is not closed rebuilds the two animators from the height it just measured.
 * setOpen and setClose start those animators, which write the layout params height every frame and
 * request layout. typeSize picks between a per-child height and a height built from the rows.
 */
package com.li.newhuangjinbo.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.li.newhuangjinbo.util.DimenUtils;

public class ExFloawLayout extends ViewGroup {
    /**
     * Both animators are null until the first measure pass that is not closed, so setOpen or
     * setClose before then only flips isClose.
     */
    private ValueAnimator openAnimator;
    private ValueAnimator closeAnimator;
    /**
     * A value of 1 makes onMeasure size the view as maxHeight plus 5 dp per child, counting every
     * child, instead of using the row layout.
     */
    public int typeSize;
    /**
     * 子View之间的间隔,垂直方向. 单位像素
     */
    private float mVerticalSpacing = DimenUtils.dp2px(15);
    /**
     * 子View之间的间隔,水平方向. 单位像素
     */
    private float mHorizontalSpacing = DimenUtils.dp2px(15);
    /**
     * Rewritten for each visible child during onMeasure, so after the loop it holds the last
     * visible child's measured height.
     */
    private int childheight = 0;


    public ExFloawLayout(Context context) {
        super(context);
    }

    public ExFloawLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Both animators run over 300 ms between 0 and the given height; references from earlier calls
     * are replaced, not cancelled.
     */
    private void init(final int height) {
        closeAnimator = ValueAnimator.ofInt(height, 0);
        closeAnimator.setDuration(300);
        closeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                // Each frame drives the size through the layout params, which exist only once this
                // view has a parent; the requestLayout then re-enters onMeasure.
                getLayoutParams().height = animatedValue;
                requestLayout();
            }
        });
        openAnimator = ValueAnimator.ofInt(0, height);
        openAnimator.setDuration(300);
        openAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                getLayoutParams().height = animatedValue;
                requestLayout();
                Log.e("height","  "+animatedValue+"");
            }
        });

    }

    /**
     * 设置 子View之间的水平间距
     *
     * @param mHorizontalSpacing
     */
    public void setHorizontalSpacing(float mHorizontalSpacing) {
        // Only stored: no relayout is requested, so the new gap shows on the next measure and
        // layout pass, as with setVerticalSpacing.
        this.mHorizontalSpacing = mHorizontalSpacing;
    }

    /**
     * 设置 子View之间的垂直间距
     *
     * @param mVerticalSpacing
     */
    public void setVerticalSpacing(float mVerticalSpacing) {
        this.mVerticalSpacing = mVerticalSpacing;
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize with 0 gives the spec size only for an EXACTLY spec; for AT_MOST or
        // UNSPECIFIED it gives 0, and then every child with any width wraps to its own row.
        int widthSize = resolveSize(0, widthMeasureSpec);


        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();

        int childCount = getChildCount();

        int left = paddingLeft;
        int top = paddingTop;

        int maxHeight = 0;

        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            ViewGroup.LayoutParams childLayoutParams = child.getLayoutParams();

            // Child specs are derived from this view's specs minus padding, so a MATCH_PARENT
            // child fills the content area.
            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, paddingLeft + paddingRight,
                    childLayoutParams.width);
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom,
                    childLayoutParams.height);

            child.measure(childWidthSpec, childHeightSpec);

            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            childheight = child.getMeasuredHeight();


            // 要显示的View不能超过控件的宽度
            if (left + width + paddingRight > widthSize) {
                left = paddingLeft;
                // maxHeight holds only the finished row, and the new row starts
                // from the height of the child that does not fit.
                top += mVerticalSpacing + maxHeight;
                maxHeight = height;
            }
            maxHeight = Math.max(height, maxHeight);
            left += width + mHorizontalSpacing;
        }

        if (typeSize == 1) {
            int height = childheight + (int) mVerticalSpacing;

            // Example: last row tallest 40, 5 dp as 10 px, 4 children: height is 50 × 4 = 200,
            // ignoring the height spec.
            setMeasuredDimension(widthSize, (maxHeight + DimenUtils.dp2px(5)) * getChildCount());
            // While closed no animators are rebuilt, so openAnimator keeps the height measured
            // before closing.
            if (isClose){
                return;
            }
            init((maxHeight + DimenUtils.dp2px(5)) * getChildCount());
        } else {
            if (getChildCount() == 0) {
                // With no children top and maxHeight are unchanged, so this is paddingTop +
                // paddingBottom.
                int height = top + maxHeight + paddingBottom;

                setMeasuredDimension(widthSize, resolveSize(height, heightMeasureSpec));
                if (isClose){
                    return;
                }
                init(resolveSize(height, heightMeasureSpec));
            } else {
                // Adds one more last-child height and gap below the last row; example: rows of 40
                // with gap 15, two rows, no padding: 55 + 40 + 40 + 15 = 150, then clamped by
                // resolveSize.
                int height = top + maxHeight + paddingBottom + childheight + (int) mVerticalSpacing;

                setMeasuredDimension(widthSize, resolveSize(height, heightMeasureSpec));
                if (isClose){
                    return;
                }
                init(resolveSize(height, heightMeasureSpec));
            }
        }

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Width comes from the assigned bounds, not the measured width, so rows can differ from
        // onMeasure's if the parent assigns another width.
        int widthSize = r - l;

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();

        int childCount = getChildCount();

        /**
         * 保存当前能显示View的左坐标
         */
        int left = paddingLeft;
        /**
         * 保存当前能显示View的上坐标
         */
        int top = paddingTop;

        int maxHeight = 0;
        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            // GONE children take no slot here, as in onMeasure when it breaks
            // rows.
            if (child.getVisibility() != View.GONE) {
                int width = child.getMeasuredWidth();
                int height = child.getMeasuredHeight();

                // 要显示的View不能超过横向控件的宽度
                if (left + width + paddingRight > widthSize) {
                    left = paddingLeft;
                    top += mVerticalSpacing + maxHeight;
                    maxHeight = height;
                }
                maxHeight = Math.max(height, maxHeight);

                // Children get exactly their measured size; nothing clips a child taller than the
                // space left.
                child.layout(left, top, left + width, top + height);

                // Adding the float spacing to an int truncates the sum, so a fractional gap such
                // as 15.6 loses its fraction on each step.
                left += width + mHorizontalSpacing;
            }
        }
    }


    public void setOpen() {
        // Clearing isClose first lets the frame-driven measure passes rebuild the animators again.
        isClose = false;
        if (openAnimator != null){
            openAnimator.start();
        }

    }

    public void setClose() {
        // Set before starting so the measure passes the animation triggers skip init and keep
        // openAnimator's target height.
        isClose = true;
        if (null != closeAnimator){
            closeAnimator.start();
        }


    }

    private boolean isClose = false;
    public boolean isClose() {
        return isClose;
    }

}
