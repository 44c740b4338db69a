/*
 * Shows toasts with text or a custom view, placed by a gravity word, and keeps only one on screen
 * at a time. The static lastToast is shared by every factory, so a toast from one factory cancels
 * one from another. getInstance builds a new factory on each call. makeTextShow and
 * makeTextTopShow take their own gravity argument, while setView uses the one given at
 * construction and leaves showing to the caller.
 */
package com.li.newhuangjinbo.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

/**
 * Toast 工厂：按位置（"center"/"top"，不分大小写，其余为底部）弹出提示，新提示替换还在显示的旧提示
 */
public class ToastFactory {

    /**
     * Static, so it is shared across all factories; read and replaced by show() and setView().
     */
    private static Toast lastToast;

    private final Context context;
    /**
     * Only setView reads this; the two show methods place by their own gravity parameter.
     */
    private final String gravity;

    private ToastFactory(Context context, String gravity) {
        // Keeps the application context when there is one, so a factory that is held on to does
        // not keep an activity alive; otherwise it uses the given context.
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        this.gravity = gravity;
    }

    public static ToastFactory getInstance(Context context, String gravity) {
        return new ToastFactory(context, gravity);
    }

    /**
     * duration 为毫秒，超过 2000 用长提示，否则用短提示
     */
    public void makeTextShow(String msg, long duration, String gravity) {
        // For example, 2000 gives LENGTH_SHORT and 2001 gives LENGTH_LONG; the exact millisecond
        // value is not used beyond this choice.
        Toast toast = Toast.makeText(context, msg, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        place(toast, gravity);
        show(toast);
    }

    public void makeTextTopShow(View view, long duration, String gravity) {
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        place(toast, gravity);
        show(toast);
    }

    /**
     * 自定义内容的提示，调用方自己 show()
     */
    public Toast setView(View view) {
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        place(toast, gravity);
        // The new toast is recorded even though it is not shown here, so the next show() or
        // setView() cancels it.
        if (lastToast != null) {
            lastToast.cancel();
        }
        lastToast = toast;
        return toast;
    }

    private static void place(Toast toast, String gravity) {
        // Any other value, including null, leaves the toast's default placement.
        if ("center".equalsIgnoreCase(gravity)) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else if ("top".equalsIgnoreCase(gravity)) {
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    private static void show(Toast toast) {
        if (lastToast != null) {
            lastToast.cancel();
        }
        lastToast = toast;
        toast.show();
    }
}
