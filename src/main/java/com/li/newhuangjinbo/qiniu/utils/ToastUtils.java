package com.li.newhuangjinbo.qiniu.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts; one toast is reused so a new text replaces the old one at once.
 */
public class ToastUtils {
    private static Toast mToast;

    public static void s(Context context, String msg) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        mToast.show();
    }

    /** Tells the user a video operation failed, with the SDK's error code. */
    public static void toastErrorCode(Context context, int errorCode) {
        s(context, "操作失败，错误码：" + errorCode);
    }
}
