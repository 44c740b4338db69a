/*
 * Mutable state of one heart animation: its centre, size, paint and opacity.
 */
package com.li.newhuangjinbo.widget.heartdouble;

import android.graphics.Paint;

public class DoubleClickBean {
    int X;
    int Y;
    float  radius;
    Paint paint;
    int alpha;

}
