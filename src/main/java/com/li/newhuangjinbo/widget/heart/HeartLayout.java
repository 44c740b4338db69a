/*
 * addHeart creates a text heart at the bottom centre and runs three animators together for 2500
 * ms: rising, drifting sideways and fading. The heart view is removed when the set ends, so hearts
 * do not pile up in the layout.
 */
package com.li.newhuangjinbo.widget.heart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Random;

/**
 * The likes area of a live room: each heart added floats up from the bottom centre, drifting
 * sideways and fading out.
 */
public class HeartLayout extends FrameLayout {
    private final Random random = new Random();

    public HeartLayout(Context context) {
        super(context);
    }

    public HeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds one heart of this colour and lets it float away. */
    public void addHeart(int color) {
        final TextView heart = new TextView(getContext());
        heart.setText("\u2665");
        heart.setTextSize(24);
        heart.setTextColor(color);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL;
        addView(heart, params);
        // Before layout the height is 0, so the heart then rises 300 dp instead.
        float rise = getHeight() > 0 ? getHeight() : 300 * getResources().getDisplayMetrics().density;
        // nextFloat is in [0, 1), so the drift falls within ±30% of the width: for width 400,
        // between -120 and 120 px.
        float drift = (random.nextFloat() - 0.5f) * getWidth() * 0.6f;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(heart, View.TRANSLATION_Y, 0, -rise),
                ObjectAnimator.ofFloat(heart, View.TRANSLATION_X, 0, drift),
                ObjectAnimator.ofFloat(heart, View.ALPHA, 1f, 0f));
        set.setDuration(2500);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(heart);
            }
        });
        set.start();
    }
}
