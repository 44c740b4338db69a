/*
 * Wires LabourUnionActivity to its layout by finding each annotated view by id under a root view,
 * storing it in the matching field, and sending back-button clicks to onViewClicked. unbind undoes
 * all of this. Each instance serves one target, and once unbind has run the target is forgotten,
 * so a second unbind throws.
 */
package com.li.newhuangjinbo.views.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class LabourUnionActivity_ViewBinding implements Unbinder {
  private LabourUnionActivity target;

  private View ivBackView;

  @UiThread
  public LabourUnionActivity_ViewBinding(LabourUnionActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LabourUnionActivity_ViewBinding(final LabourUnionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description names both the field and
    // the click method in that error.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // The view is kept here so that unbind can still remove its listener after target.ivBack has
    // been cleared.
    ivBackView = view;
    // DebouncingOnClickListener suppresses clicks that arrive too close together, then hands the
    // clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.labourUnionImg = Utils.findRequiredViewAsType(source, R.id.labour_union_img, "field 'labourUnionImg'", ImageView.class);
    target.labourUnionName = Utils.findRequiredViewAsType(source, R.id.labour_union_name, "field 'labourUnionName'", TextView.class);
    target.labourUnionJsContent = Utils.findRequiredViewAsType(source, R.id.labour_union_js_content, "field 'labourUnionJsContent'", TextView.class);
    target.labourUnionXrContent = Utils.findRequiredViewAsType(source, R.id.labour_union_xr_content, "field 'labourUnionXrContent'", TextView.class);
    target.labourUnionJlContent = Utils.findRequiredViewAsType(source, R.id.labour_union_jl_content, "field 'labourUnionJlContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LabourUnionActivity target = this.target;
    // A null target means unbind has already run on this instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.labourUnionImg = null;
    target.labourUnionName = null;
    target.labourUnionJsContent = null;
    target.labourUnionXrContent = null;
    target.labourUnionJlContent = null;

    // Removing the listener drops its reference to the activity held by the view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
