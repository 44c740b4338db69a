/*
 * Holds one ProgressDialog per instance. show and dismiss check isShowing first, so repeated calls
 * do nothing, and showPer replaces the message while the dialog is shown.
 */
package com.li.newhuangjinbo.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A progress dialog with a message that uploads update.
 */
public class ProgressDialogUtil {
    private final ProgressDialog dialog;

    public ProgressDialogUtil(Context context, String message) {
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        // Neither Back nor an outside touch closes it, so only disMissDialog does.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void showDialog() {
        // A second call while the dialog is showing does nothing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void disMissDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /** Shows a progress text such as "上传中50 %". */
    public void showPer(String text) {
        dialog.setMessage(text);
    }
}
