/*
 * Dialog base with no title that keeps the opening Context as an Activity. It also holds an
 * optional LiveBean and a payGoldBean string for subclasses to read.
 */
package com.li.newhuangjinbo.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Window;

import com.li.newhuangjinbo.mvp.moudle.LiveBean;

public class BaseDialog extends Dialog {
    public Context context;
    public LiveBean liveBean;
    public String payGoldBean;
    Activity activity;

    public BaseDialog(Context context) {
        super(context);
        // requestFeature must run before any content view is set, which is why every constructor
        // calls it first.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.context = context;
        // The cast throws ClassCastException unless the dialog is built with an Activity context;
        // every constructor does the same cast.
        activity = (Activity) context;
    }

    public BaseDialog(Context context, LiveBean liveBean, String payGoldBean) {
        super(context);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        activity = (Activity) context;
        this.liveBean = liveBean;
        this.payGoldBean = payGoldBean;
        this.context = context;
    }

    public BaseDialog(Context context, LiveBean liveBean) {
        super(context);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        activity = (Activity) context;
        this.liveBean = liveBean;
        this.context = context;
    }


    public BaseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // This constructor sets only activity, so context, liveBean and payGoldBean stay null.
        activity = (Activity) context;
    }


}
