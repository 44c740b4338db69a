/*
 * Animates a view's layout height and width in a straight line from the size it has when the
 * animation is constructed to the given target. Each frame writes the size into the layout params
 * and requests a layout.
 */
package com.li.newhuangjinbo.shortvideo;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 把视图从当前大小渐变到给定的高和宽
 */
public class ViewSizeChangeAnimation extends Animation {
    private final int initialHeight;
    private final int initialWidth;
    private final int targetHeight;
    private final int targetWidth;
    private final View view;

    public ViewSizeChangeAnimation(View view, int targetHeight, int targetWidth) {
        this.view = view;
        this.targetHeight = targetHeight;
        this.targetWidth = targetWidth;
        // The start size is read here, so build the animation after the view has been laid out;
        // before that both values are 0.
        this.initialHeight = view.getHeight();
        this.initialWidth = view.getWidth();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Example: from 100 to 300 at time 0.5 gives 100 + (int)(200 × 0.5) = 200; the cast
        // truncates toward zero.
        view.getLayoutParams().height = initialHeight + (int) ((targetHeight - initialHeight) * interpolatedTime);
        view.getLayoutParams().width = initialWidth + (int) ((targetWidth - initialWidth) * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
