/*
 * Converts between dp, sp and pixels. dp uses the display density and sp uses scaledDensity, which
 * includes the user's font scale. dip2px reads the metrics from a given context; the others use
 * GoldLivingApp's static context.
 */
package com.li.newhuangjinbo.util;

import android.content.Context;

import com.li.newhuangjinbo.GoldLivingApp;

/**
 * dp / sp / px conversions with the app's display metrics.
 */
public class DimenUtils {

    public static int dp2px(double dp) {
        float density = GoldLivingApp.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values half up. For example, 10 dp at
        // density 2.75 gives 27.5 + 0.5, which is 28 px. Negative values are truncated toward zero
        // instead.
        return (int) (dp * density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static int px2sp(float px) {
        float scaledDensity = GoldLivingApp.getContext().getResources().getDisplayMetrics().scaledDensity;
        // For example, 42 px at a scaledDensity of 3.0 gives 14 sp.
        return (int) (px / scaledDensity + 0.5f);
    }

    public static int sp2px(float sp) {
        float scaledDensity = GoldLivingApp.getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scaledDensity + 0.5f);
    }
}
