/*
 * Binds the list, the status view and the floating button of SquareMicroDramaFragment. The
 * button's clicks go to the fragment's onClick through a debounced listener. The button view is
 * also kept in its own field, so unbind can remove that listener after clearing the three fragment
 * fields. unbind may run once; a second call throws IllegalStateException.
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

public class SquareMicroDramaFragment_ViewBinding implements Unbinder {
  private SquareMicroDramaFragment target;

  /**
   * Holds the floating button so unbind can remove its click listener.
   */
  private View view2131297006;

  @UiThread
  public SquareMicroDramaFragment_ViewBinding(final SquareMicroDramaFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    // Looked up first as a plain View because the same view serves both the field binding and the
    // click binding.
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
    SquareMicroDramaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.multipleStatusView = null;
    target.ivFloating = null;

    // Removing the listener releases the fragment captured by the anonymous listener.
    view2131297006.setOnClickListener(null);
    view2131297006 = null;
  }
}
