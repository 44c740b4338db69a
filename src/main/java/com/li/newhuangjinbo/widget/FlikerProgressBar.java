/*
 * A ProgressBar that uses the platform horizontal style when no style is given.
 */
package com.li.newhuangjinbo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The publish screen's upload progress bar.
 */
public class FlikerProgressBar extends ProgressBar {

    public FlikerProgressBar(Context context) {
        // Both constructors pass the horizontal style attribute, so a plain new
        // FlikerProgressBar(context) is also a bar, not a spinner.
        super(context, null, android.R.attr.progressBarStyleHorizontal);
    }

    public FlikerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
