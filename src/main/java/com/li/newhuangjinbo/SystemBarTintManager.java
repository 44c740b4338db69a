package com.li.newhuangjinbo;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Tints the status bar behind a translucent status bar: a view of the bar's height at the top of
 * the window's content, shown when enabled and coloured from a resource.
 */
public class SystemBarTintManager {
    private final Activity activity;
    private final View statusBarTintView;
    private boolean statusBarAvailable;

    public SystemBarTintManager(Activity activity) {
        this.activity = activity;
        Window win = activity.getWindow();
        statusBarAvailable = (win.getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
        ViewGroup decorView = (ViewGroup) win.getDecorView();
        statusBarTintView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight());
        params.gravity = android.view.Gravity.TOP;
        statusBarTintView.setLayoutParams(params);
        statusBarTintView.setVisibility(View.GONE);
        decorView.addView(statusBarTintView);
    }

    private int statusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarTintView.setVisibility(enabled && statusBarAvailable ? View.VISIBLE : View.GONE);
    }

    /** 0 clears the tint. */
    public void setStatusBarTintResource(int res) {
        if (res == 0) {
            statusBarTintView.setBackgroundColor(0);
        } else {
            statusBarTintView.setBackgroundResource(res);
        }
    }
}
