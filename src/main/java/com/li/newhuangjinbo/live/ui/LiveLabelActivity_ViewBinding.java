/*
 * Binds LiveLabelActivity's flow layout field to its layout id and clears it on unbind. The lookup
 * fails with an exception if the id is missing or the view is not a FlowLayout. unbind throws if
 * run twice, because the first call nulls target.
 */
package com.li.newhuangjinbo.live.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.widget.FlowLayout;

public class LiveLabelActivity_ViewBinding implements Unbinder {
    private LiveLabelActivity target;

    @UiThread
    public LiveLabelActivity_ViewBinding(LiveLabelActivity target) {
        // Searches the activity's whole window, so its layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveLabelActivity_ViewBinding(LiveLabelActivity target, View source) {
        this.target = target;

        target.mFlow = Utils.findRequiredViewAsType(source, R.id.livegoods_flow_fl, "field 'mFlow'", FlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveLabelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlow = null;
    }
}
