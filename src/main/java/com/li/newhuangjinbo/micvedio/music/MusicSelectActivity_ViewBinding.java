/*
 * Binds seven views of MusicSelectActivity from a layout root into the activity's fields, and
 * later clears them. The one-argument constructor uses the window's decor view as the root and
 * hands off to the two-argument one. That constructor looks up each id and casts it to the field's
 * widget type, so a missing or wrongly typed view fails at bind time rather than later. unbind
 * nulls the same fields and may run only once.
 */
package com.li.newhuangjinbo.micvedio.music;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class MusicSelectActivity_ViewBinding implements Unbinder {
    private MusicSelectActivity target;

    @UiThread
    public MusicSelectActivity_ViewBinding(MusicSelectActivity target) {
        // The decor view covers the whole window, so any view set through setContentView can be
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MusicSelectActivity_ViewBinding(MusicSelectActivity target, View source) {
        this.target = target;

        target.ivStoreChe = Utils.findRequiredViewAsType(source, R.id.iv_store_che, "field 'ivStoreChe'", ImageView.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
        target.shouqi = Utils.findRequiredViewAsType(source, R.id.shouqi, "field 'shouqi'", RelativeLayout.class);
        target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", RelativeLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MusicSelectActivity target = this.target;
        // Reading the saved target first lets a second unbind detect that this binding is already
        // cleared and throw instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivStoreChe = null;
        target.rlBack = null;
        target.rl_search = null;
        target.shouqi = null;
        target.all = null;
        target.title = null;
        target.gridView = null;
    }
}
