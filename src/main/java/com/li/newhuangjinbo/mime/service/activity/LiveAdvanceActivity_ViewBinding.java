/*
 * Binds LiveAdvanceActivity's list, back row, publish row and empty image from a root view. The
 * two rows get debounced listeners that both call the activity's onClick. Both rows are kept in
 * fields so unbind can remove those listeners. unbind clears every bound field, and a second call
 * throws IllegalStateException.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class LiveAdvanceActivity_ViewBinding implements Unbinder {
  private LiveAdvanceActivity target;

  /**
   * Back row and publish row, held only for listener removal in unbind.
   */
  private View view2131297303;

  private View view2131297317;

  @UiThread
  public LiveAdvanceActivity_ViewBinding(LiveAdvanceActivity target) {
    // The decor view is the search root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveAdvanceActivity_ViewBinding(final LiveAdvanceActivity target, View source) {
    this.target = target;

    View view;
    // The list is bound without a listener; the activity sets its layout manager and adapter
    // itself.
    target.recyLiveAdvance = Utils.findRequiredViewAsType(source, R.id.recy_live_advance, "field 'recyLiveAdvance'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_level_back, "field 'll_my_level_back' and method 'onClick'");
    target.ll_my_level_back = Utils.castView(view, R.id.ll_my_level_back, "field 'll_my_level_back'", LinearLayout.class);
    view2131297303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_publsih, "field 'll_publsih' and method 'onClick'");
    target.ll_publsih = Utils.castView(view, R.id.ll_publsih, "field 'll_publsih'", LinearLayout.class);
    view2131297317 = view;
    // Both rows route to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveAdvanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated unbind throws rather than running again on
    // a cleared activity.
    this.target = null;

    target.recyLiveAdvance = null;
    target.ll_my_level_back = null;
    target.ll_publsih = null;
    target.ivEmpty = null;

    // Removing the listeners releases the anonymous listeners, which capture target, from the
    // views.
    view2131297303.setOnClickListener(null);
    view2131297303 = null;
    view2131297317.setOnClickListener(null);
    view2131297317 = null;
  }
}
