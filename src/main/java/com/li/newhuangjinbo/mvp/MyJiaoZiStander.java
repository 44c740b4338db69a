package com.li.newhuangjinbo.mvp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The list items' video player view, handed to StartOrPauseListner.start.
 */
public class MyJiaoZiStander extends FrameLayout {

    public MyJiaoZiStander(Context context) {
        super(context);
    }

    public MyJiaoZiStander(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
