package com.li.newhuangjinbo.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A dialog with the given content view and style.
 */
public class ActCustomDialog extends Dialog {

    public ActCustomDialog(Context context, View view, int style) {
        super(context, style);
        setContentView(view);
        setCanceledOnTouchOutside(true);
    }
}
