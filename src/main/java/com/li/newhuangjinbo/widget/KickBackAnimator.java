/*
 * A TypeEvaluator with a back-out easing curve: the value passes the end value and then settles on
 * it, and overshoot sets how far.
 */
package com.li.newhuangjinbo.widget;

import android.animation.TypeEvaluator;

public class KickBackAnimator implements TypeEvaluator<Float> {
    private final float overshoot = 1.70158f;
    float mDuration = 0f;

    public void setDuration(float duration) {
        mDuration = duration;
    }

    @Override
    public Float evaluate(float fraction, Float startValue, Float endValue) {
        // Only fraction matters: mDuration cancels in t/d unless it is 0, where 0/0 yields NaN.
        return calculate(fraction * mDuration, startValue, endValue - startValue, mDuration);
    }

    /*
    t = elapsed time
     b = begin
      c = change == ending - beginning
       d = duration
    */
    public Float calculate(float t, float b, float c, float d) {
        // t becomes u = t/d - 1, giving c*(u*u*((s+1)u+s)+1)+b; u=-1 gives b, u=0 gives b+c. At
        // u=-0.5 the bracket is 1.0877, about 8.8% past the end.
        return c * ((t = t / d - 1) * t * ((overshoot + 1) * t + overshoot) + 1) + b;
    }
}
