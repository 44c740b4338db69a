/*
 * A badge layout that shows either a live marker, an icon followed by a label, or a replay marker,
 * the label alone. One ImageView and one TextView are created in init and reused: each state
 * method removes all children, re-adds the icon and text or just the text, sets the label and
 * requests layout. onLayout then gives the icon a 2dp right margin whenever both children are
 * present.
 */
package com.li.newhuangjinbo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
 * 直播和回放的view（大背景）
 */
public class IsLiveLinerLayout extends LinearLayout {
    private TextView textview;
    private ImageView imageView;

    public IsLiveLinerLayout(Context context) {
        super(context);
        init();
    }

    public IsLiveLinerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IsLiveLinerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void init() {
        // Default large style: background from UiUtils.isLiveBg with white 14sp text, icon first
        // and text second.
        setBackgroundDrawable(UiUtils.isLiveBg());
        textview = new TextView(getContext());
        textview.setTextColor(getResources().getColor(R.color.white));
        textview.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.live_big_circle);
        textview.setText("直播中");
        addView(imageView);
        addView(textview);
    }


    /**
     * Only swaps children and label; background, text size and icon image keep whatever an earlier
     * isSmallLive or isMiddleLive set.
     */
    public void isLive() {
        removeAllViews();
        addView(imageView);
        addView(textview);
        textview.setText("直播中");
        requestLayout();
    }

    /**
     * Text-only, so onLayout applies no margin; the icon stays detached until a live state adds it
     * back.
     */
    public void isBack() {
        removeAllViews();
        addView(textview);
        textview.setText("回放");
        requestLayout();
    }

    /**
     * Switches to the small background and 10sp text; these persist into later isLive or isBack
     * calls.
     */
    public void isSmallLive() {
        setBackgroundDrawable(UiUtils.isSmallBg());
        textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        imageView.setImageResource(R.drawable.small_live_bg);
        removeAllViews();
        addView(imageView);
        addView(textview);
        textview.setText("直播中");
        requestLayout();
    }

    public void isMiddleLive() {
        // Background is a GradientDrawable from UiUtils.setTextView with the halftransparent color
        // and a 12dp value, plus a 1dp white border.
        GradientDrawable d = UiUtils.setTextView(getResources().getColor(R.color.halftransparent), DimenUtils.dp2px(12));
        d.setStroke(DimenUtils.dp2px(1), Color.WHITE);
        setBackgroundDrawable(d);
        textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.live_big_circle);
        // Decodes the large circle on every call and scales it to a 10dp square; false turns off
        // bilinear filtering.
        Bitmap bt = Bitmap.createScaledBitmap(bitmap, DimenUtils.dp2px(10), DimenUtils.dp2px(10), false);
        imageView.setImageBitmap(bt);
        removeAllViews();
        addView(imageView);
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

    public void isMiddleBack() {

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The icon keeps its LayoutParams while removed and re-added, so the margin set here once
        // survives later state changes.
        super.onLayout(changed, l, t, r, b);
        //使标志和文字有间距
        if (getChildCount() == 2 && ((LayoutParams) getChildAt(0).getLayoutParams()).rightMargin != DimenUtils.dp2px(2)) {
            View v = getChildAt(0);
            // With two children, child 0 is always the icon because every state method adds it
            // first; it gets a 2dp gap on its right, once: setLayoutParams requests another layout pass.
            LayoutParams ll = (LayoutParams) v.getLayoutParams();
            ll.setMargins(0, 0, DimenUtils.dp2px(2), 0);
            v.setLayoutParams(ll);
        }
    }
}
