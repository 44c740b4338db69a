/*
 * Connects MainActivity's bottom bar and other views to its fields, and routes clicks on the four
 * tab containers and the play button to its single onClick. Each tab contributes an icon, a label
 * and a clickable RelativeLayout. The pager, a guide image, a plain top view and the bottom bar
 * are bound without listeners. unbind nulls every field and detaches the five listeners through
 * references this class keeps itself, and a binding can be unbound only once.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.widget.MyViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;
    /**
     * These are this class's own references to the five clickable views; unbind nulls the
     * activity's fields before removing the listeners, so it uses these instead.
     */
    private View rlSquareView;
    private View rlFindView;
    private View rlStoreView;
    private View rlMineView;
    private View ivPlayView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // The lookup starts at the decor view, so any view in the activity window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target.ivSquare = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_square, "field 'ivSquare'", ImageView.class);
        target.tvSquare = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_square, "field 'tvSquare'", TextView.class);
        // The combined description names both the field and the onClick method in the error raised
        // if rl_square is absent.
        view = Utils.findRequiredView(source, R.id.rl_square, "field 'rlSquare' and method 'onClick'");
        target.rlSquare = (RelativeLayout) Utils.castView(view, R.id.rl_square, "field 'rlSquare'", RelativeLayout.class);
        this.rlSquareView = view;
        // Each listener forwards to the same target.onClick, which must tell the sources apart by
        // view id; the debouncing base drops clicks that follow another one too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The find tab repeats the square tab's steps with its own ids.
        target.ivFind = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_find, "field 'ivFind'", ImageView.class);
        target.tvFind = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_find, "field 'tvFind'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_find, "field 'rlFind' and method 'onClick'");
        target.rlFind = (RelativeLayout) Utils.castView(view, R.id.rl_find, "field 'rlFind'", RelativeLayout.class);
        this.rlFindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivStore = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ImageView.class);
        target.tvStore = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_store, "field 'rlStore' and method 'onClick'");
        target.rlStore = (RelativeLayout) Utils.castView(view, R.id.rl_store, "field 'rlStore'", RelativeLayout.class);
        this.rlStoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivMine = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'ivMine'", ImageView.class);
        target.tvMine = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_mine, "field 'rlMine' and method 'onClick'");
        target.rlMine = (RelativeLayout) Utils.castView(view, R.id.rl_mine, "field 'rlMine'", RelativeLayout.class);
        this.rlMineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // flComment must be a MyViewPager; a view of another type under fl_comment fails here.
        target.flComment = (MyViewPager) Utils.findRequiredViewAsType(source, R.id.fl_comment, "field 'flComment'", MyViewPager.class);
        // The play button follows the tab pattern: a required lookup, a cast, a saved reference
        // and a forwarding listener.
        view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onClick'");
        target.ivPlay = (ImageView) Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        this.ivPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv_guide = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'iv_guide'", ImageView.class);
        // topView needs no cast, so the plain View from the lookup is stored as is.
        target.topView = Utils.findRequiredView(source, R.id.view, "field 'topView'");
        target.llBottom = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run, so calling it again
        // throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ivSquare = null;
            target.tvSquare = null;
            target.rlSquare = null;
            target.ivFind = null;
            target.tvFind = null;
            target.rlFind = null;
            target.ivStore = null;
            target.tvStore = null;
            target.rlStore = null;
            target.ivMine = null;
            target.tvMine = null;
            target.rlMine = null;
            target.flComment = null;
            target.ivPlay = null;
            target.iv_guide = null;
            target.topView = null;
            target.llBottom = null;
            // The listeners are removed through the saved references because the activity's own
            // fields were just set to null; each reference is then dropped too.
            this.rlSquareView.setOnClickListener(null);
            this.rlSquareView = null;
            this.rlFindView.setOnClickListener(null);
            this.rlFindView = null;
            this.rlStoreView.setOnClickListener(null);
            this.rlStoreView = null;
            this.rlMineView.setOnClickListener(null);
            this.rlMineView = null;
            this.ivPlayView.setOnClickListener(null);
            this.ivPlayView = null;
        }
    }
}
