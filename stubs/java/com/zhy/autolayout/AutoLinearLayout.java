// Stand-in for AutoLayout (com.zhy.autolayout.AutoLinearLayout): the library scales sizes to the screen; here it is a
// plain LinearLayout, which is all the app uses of it.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AutoLinearLayout extends LinearLayout {
    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
