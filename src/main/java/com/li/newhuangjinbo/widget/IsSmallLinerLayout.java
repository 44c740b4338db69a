/*
 * A small badge that shows a status label, with a small circle icon before it only in the initial
 * and isLive states. Like the larger live badge, it reuses one ImageView and one TextView: every
 * state method clears the children, adds back the text or the icon and text, sets the label and
 * requests layout, and onLayout adds a 2dp right margin to the icon when both children are
 * present. Most states also re-apply the small background and 10sp text size.
 */
package com.li.newhuangjinbo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.util.UiUtils;

/**
 * 小图状态的直播和回放latouy
 */
public class IsSmallLinerLayout extends LinearLayout {
    private TextView textview;
    private ImageView imageView;

    public IsSmallLinerLayout(Context context) {
        super(context);
        init();
    }

    public IsSmallLinerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IsSmallLinerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void init() {
        // The label states re-apply this same background and 10sp size, and no method sets other
        // values, so every state shares one look.
        setBackgroundDrawable(UiUtils.isSmallBg());
        textview = new TextView(getContext());
        textview.setTextColor(getResources().getColor(R.color.white));
        textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.small_circle);
        textview.setText("直播中");
        addView(imageView);
        addView(textview);
    }


    /**
     * The only state besides the initial one that shows the icon; its image is small_circle from
     * init until isSmallLive or isSmallBack replace it.
     */
    public void isLive() {
        removeAllViews();
        addView(imageView);
        addView(textview);
        textview.setText("直播中");
        requestLayout();
    }

    /**
     * Text-only replay label; background and text size are not reset here, but they can only hold
     * the small values set everywhere else.
     */
    public void isBack() {
        removeAllViews();
        addView(textview);
        textview.setText("回放");
        requestLayout();
    }

    /**
     * The icon image is replaced here even though only the text is added back, so a later isLive
     * shows the new image.
     */
    public void isSmallLive() {
        setBackgroundDrawable(UiUtils.isSmallBg());
        textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        imageView.setImageResource(R.drawable.small_live_bg);
        removeAllViews();
        addView(textview);
        textview.setText("直播中");
        requestLayout();
    }

    public void isSmallBack() {
        setBackgroundDrawable(UiUtils.isSmallBg());
        textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        imageView.setImageResource(R.drawable.small_live_bg);
        removeAllViews();
        addView(textview);
        textview.setText("回放");
        requestLayout();
    }

    //删除标志
    public void isDelete() {
        // This and each label state after it differ only in the text set, and each shows the label
        // without the icon.
        setBackgroundDrawable(UiUtils.isSmallBg());
        textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        removeAllViews();
        addView(textview);
        textview.setText("删除");
        requestLayout();
    }

    //私密标志
    public void isPrivacy() {
        setBackgroundDrawable(UiUtils.isSmallBg());
        textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        removeAllViews();
        addView(textview);
        textview.setText("私密");
        requestLayout();
    }

    //公开标志
    public void isOpen() {
        setBackgroundDrawable(UiUtils.isSmallBg());
        textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        removeAllViews();
        addView(textview);
        textview.setText("公开");
        requestLayout();
    }

    //取消收藏
    public void isCancle() {
        setBackgroundDrawable(UiUtils.isSmallBg());
        textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        removeAllViews();
        addView(textview);
        textview.setText("取消收藏");
        requestLayout();
    }

    //付费
    public void isPay() {
        setBackgroundDrawable(UiUtils.isSmallBg());
        textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        removeAllViews();
        addView(textview);
        textview.setText("付费");
        requestLayout();
    }

    //加密
    public void isPwd() {
        setBackgroundDrawable(UiUtils.isSmallBg());
        textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        removeAllViews();
        addView(textview);
        textview.setText("加密");
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // super.onLayout positions the children first; a margin set below takes effect on the
        // layout pass that setLayoutParams requests.
        super.onLayout(changed, l, t, r, b);
        //使标志和文字有间距
        if (getChildCount() == 2) {
            View v = getChildAt(0);
            // Only isLive and the initial state have two children, and child 0 is then the icon,
            // which gets a 2dp right margin. setLayoutParams requests another layout, so only once.
            LayoutParams ll = (LayoutParams) v.getLayoutParams();
            if (ll.rightMargin != DimenUtils.dp2px(2)) {
                ll.setMargins(0, 0, DimenUtils.dp2px(2), 0);
                v.setLayoutParams(ll);
            }
        }
    }
}
