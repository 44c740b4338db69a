package com.li.newhuangjinbo.mvp;

import android.app.Dialog;
import android.content.Context;

import com.li.newhuangjinbo.R;

/**
 * The loading dialog: a spinner and "加载中...", in the theme given (R.style.loaddialog...).
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
    }
}
