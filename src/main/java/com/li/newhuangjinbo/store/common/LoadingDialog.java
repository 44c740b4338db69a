package com.li.newhuangjinbo.store.common;

import android.app.Dialog;
import android.content.Context;

import com.li.newhuangjinbo.R;

/**
 * The store screens' loading dialog; cancelable says whether back closes it.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, boolean cancelable) {
        super(context, R.style.loaddialog);
        setContentView(R.layout.dialog_loading);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
    }
}
