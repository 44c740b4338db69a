/*
 * Looks up the grid view required by ConfirmReceiveActivity and attaches a debounced click
 * listener on the back icon that calls its onClick. unbind clears the field and the listener.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.li.newhuangjinbo.R;

public class ConfirmReceiveActivity_ViewBinding implements Unbinder {
  private ConfirmReceiveActivity target;

  private View view2131297065;

  @UiThread
  public ConfirmReceiveActivity_ViewBinding(ConfirmReceiveActivity target) {
    // Searches under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmReceiveActivity_ViewBinding(final ConfirmReceiveActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the view is absent or is not an XRecyclerView.
    target.recyConfirmReceive = Utils.findRequiredViewAsType(source, R.id.recy_confirm_receive, "field 'recyConfirmReceive'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_myinfo_back, "method 'onClick'");
    // Kept so that unbind can remove the listener.
    view2131297065 = view;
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
    ConfirmReceiveActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyConfirmReceive = null;

    view2131297065.setOnClickListener(null);
    view2131297065 = null;
  }
}
