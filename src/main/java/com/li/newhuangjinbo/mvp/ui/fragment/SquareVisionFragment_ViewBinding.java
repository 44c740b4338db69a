/*
 * Connects a SquareVisionFragment to the views of an inflated layout. The constructor assigns the
 * three view fields and forwards clicks on the floating button to the fragment's onClick, and
 * unbind reverses all of it. The constructor must run before the fragment touches those fields,
 * and unbind may run only once.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.li.newhuangjinbo.R;

public class SquareVisionFragment_ViewBinding implements Unbinder {
  private SquareVisionFragment target;

  private View view2131297006;

  @UiThread
  public SquareVisionFragment_ViewBinding(final SquareVisionFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    target.statusview = Utils.findRequiredViewAsType(source, R.id.statusview, "field 'statusview'", MultipleStatusView.class);
    // A single lookup serves both the field and the click listener, and the view is kept so unbind
    // can detach the listener later.
    view = Utils.findRequiredView(source, R.id.iv_floating, "field 'ivFloating' and method 'onClick'");
    target.ivFloating = Utils.castView(view, R.id.iv_floating, "field 'ivFloating'", ImageView.class);
    view2131297006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SquareVisionFragment target = this.target;
    // target is cleared on the first call, so any second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.statusview = null;
    target.ivFloating = null;

    view2131297006.setOnClickListener(null);
    view2131297006 = null;
  }
}
