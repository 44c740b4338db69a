/*
 * A ScrollView subclass that adds no behaviour; both constructors pass straight to ScrollView, so
 * it can be built in code or from a layout.
 */
package com.li.newhuangjinbo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The recommendation page's scroll view.
 */
public class ObservableScrollView extends ScrollView {

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
