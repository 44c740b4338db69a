/*
 * Binds and unbinds ActOriginalMusicList's two view fields: the constructor looks up the recycler
 * view and refresh layout by id in the given root view (the window's decor view by default) and
 * assigns them, and unbind clears them.
 */
package com.li.newhuangjinbo.micvedio.music;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActOriginalMusicList_ViewBinding implements Unbinder {
    private ActOriginalMusicList target;

    @UiThread
    public ActOriginalMusicList_ViewBinding(ActOriginalMusicList target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActOriginalMusicList_ViewBinding(ActOriginalMusicList target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActOriginalMusicList target = this.target;
        // A second unbind finds the target already cleared and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.refreshLayout = null;
    }
}
