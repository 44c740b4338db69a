/*
 * A single-line TextView set to roll its text as a marquee without end. The roll runs only while
 * the view is selected, which continueRoll and stopRoll toggle.
 */
package com.li.newhuangjinbo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * The music title on the video screen: it rolls sideways while the video plays.
 */
public class MarqueeView extends TextView {

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee indefinitely.
        setMarqueeRepeatLimit(-1);
        // Selected from the start, so the text rolls as soon as it is too long to fit.
        setSelected(true);
    }

    public void setContent(String content) {
        setText(content);
    }

    public void continueRoll() {
        setSelected(true);
    }

    public void stopRoll() {
        setSelected(false);
    }
}
