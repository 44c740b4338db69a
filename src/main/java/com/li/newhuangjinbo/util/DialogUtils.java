package com.li.newhuangjinbo.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Confirm dialogs.
 */
public class DialogUtils {

    /** The two buttons: the left one calls colse(), the right one confirm(). */
    public interface DialogOnClickListener {
        void confirm();

        void colse();
    }

    /** Shows a message with two buttons and returns the dialog (callers show it again later). */
    public static Dialog showDialog(Context context, String message, String leftText, String rightText,
                                    final DialogOnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton(leftText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                        listener.colse();
                    }
                })
                .setPositiveButton(rightText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                        listener.confirm();
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }

    /** A dialog showing the given view; the caller shows it. */
    public static Dialog showDialog(Context context, View view) {
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
