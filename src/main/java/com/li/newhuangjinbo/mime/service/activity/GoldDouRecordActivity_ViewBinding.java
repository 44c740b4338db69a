/*
 * Looks up GoldDouRecordActivity's annotated views in a root view, assigns them to the activity's
 * fields, and routes clicks on the calendar and back icons to the activity's onClick. The clicked
 * views are kept in fields so unbind can remove their listeners. unbind also nulls the activity's
 * view fields, and it may run only once.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Binds the views and click handlers declared by annotations in GoldDouRecordActivity.
 */
public class GoldDouRecordActivity_ViewBinding implements Unbinder {
  private GoldDouRecordActivity target;

  private View view2131297093;

  private View view2131296949;

  @UiThread
  public GoldDouRecordActivity_ViewBinding(GoldDouRecordActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldDouRecordActivity_ViewBinding(final GoldDouRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the message
    // string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // iv_right is both a field and a click target, so it is found once and then cast, and the raw
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view2131297093 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not open two date pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", AutoLinearLayout.class);
    target.refreshableView = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_lv, "field 'refreshableView'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // ivBack has no field, only a click handler, so only its view is kept.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    view2131296949 = view;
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
    GoldDouRecordActivity target = this.target;
    // A second unbind fails with IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.emptyView = null;
    target.refreshableView = null;
    target.refresh = null;

    // Listeners are removed from the stored views so those views no longer refer to the activity.
    view2131297093.setOnClickListener(null);
    view2131297093 = null;
    view2131296949.setOnClickListener(null);
    view2131296949 = null;
  }
}
