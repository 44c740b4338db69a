// Stand-in for AutoLayout (com.zhy.autolayout.AutoRelativeLayout): the library scales sizes to the screen; here it is a
// plain RelativeLayout, which is all the app uses of it.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AutoRelativeLayout extends RelativeLayout {
    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
