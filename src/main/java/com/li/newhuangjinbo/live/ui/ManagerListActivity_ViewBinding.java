/*
 * Binds ManagerListActivity's ListView field to its layout id and clears it on unbind. The lookup
 * fails with an exception if the id is missing or the view is not a ListView. unbind throws on a
 * second call, because the first one nulls target.
 */
package com.li.newhuangjinbo.live.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class ManagerListActivity_ViewBinding implements Unbinder {
    private ManagerListActivity target;

    @UiThread
    public ManagerListActivity_ViewBinding(ManagerListActivity target) {
        // Searches the activity's whole window, so its layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManagerListActivity_ViewBinding(ManagerListActivity target, View source) {
        this.target = target;

        target.manageList = Utils.findRequiredViewAsType(source, R.id.manage_list, "field 'manageList'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManagerListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.manageList = null;
    }
}
