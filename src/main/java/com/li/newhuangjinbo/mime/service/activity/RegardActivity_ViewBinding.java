/*
 * Binds RegardActivity's version label and routes debounced clicks from six rows to onViewClicked.
 * It keeps each row view so that unbind can detach that row's listener. The constructor throws at
 * the first required id missing from the layout. unbind clears target first, so a second call
 * throws.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class RegardActivity_ViewBinding implements Unbinder {
  private RegardActivity target;

  /**
   * Row views with no activity field. Each is held only so that unbind can remove its listener.
   */
  private View view2131298848;

  private View view2131298185;

  private View view2131297741;

  private View view2131298019;

  private View view2131298063;

  private View view2131298125;

  @UiThread
  public RegardActivity_ViewBinding(RegardActivity target) {
    // Searches the whole decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegardActivity_ViewBinding(final RegardActivity target, View source) {
    this.target = target;

    View view;
    // The version label must be a TextView. Otherwise the type check fails with this description.
    target.tv_versionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name_regard, "field 'tv_versionName'", TextView.class);
    // Row views are not cast, since only their clicks are used, so any View type works at these
    // ids.
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'onViewClicked'");
    view2131298848 = view;
    // All six listeners forward to the same onViewClicked, which tells the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.serve_clause, "method 'onViewClicked'");
    view2131298185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "method 'onViewClicked'");
    view2131297741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relation_we, "method 'onViewClicked'");
    view2131298019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_disclaimer, "method 'onViewClicked'");
    view2131298063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yszc, "method 'onViewClicked'");
    view2131298125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw at the check above.
    this.target = null;

    target.tv_versionName = null;

    // Setting each listener to null releases the anonymous listener and, with it, the listener's
    // reference to the activity.
    view2131298848.setOnClickListener(null);
    view2131298848 = null;
    view2131298185.setOnClickListener(null);
    view2131298185 = null;
    view2131297741.setOnClickListener(null);
    view2131297741 = null;
    view2131298019.setOnClickListener(null);
    view2131298019 = null;
    view2131298063.setOnClickListener(null);
    view2131298063 = null;
    view2131298125.setOnClickListener(null);
    view2131298125 = null;
  }
}
