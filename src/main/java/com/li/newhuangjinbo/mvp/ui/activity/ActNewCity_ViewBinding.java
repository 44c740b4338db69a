/*
 * Binds the ActNewCity views from its layout into the activity's fields. It also forwards clicks
 * on the three rows (live, vision, drama) to the activity's single onClick, which tells them apart
 * by the clicked View. The constructor does all lookups at once and fails fast if an id is missing
 * or has the wrong type. Afterwards unbind clears the fields and detaches the listeners, and it
 * may be called only once.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.widget.GradientTextView;

public class ActNewCity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private ActNewCity target;

  /**
   * The three clickable rows are kept so unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View llLiveView;
  private View llVisionView;
  private View llDramaView;

  @UiThread
  public ActNewCity_ViewBinding(ActNewCity target) {
    // Binding against the window's decor view searches the whole activity layout, so it works only
    // once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActNewCity_ViewBinding(final ActNewCity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field when the id is absent or
    // the view is of another class.
    target.tvLive = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'tvLive'", GradientTextView.class);
    target.ivLineLive = Utils.findRequiredViewAsType(source, R.id.iv_line_live, "field 'ivLineLive'", ImageView.class);
    target.tvVision = Utils.findRequiredViewAsType(source, R.id.tv_vision, "field 'tvVision'", GradientTextView.class);
    target.ivLineVision = Utils.findRequiredViewAsType(source, R.id.iv_line_vision, "field 'ivLineVision'", ImageView.class);
    target.tvDrama = Utils.findRequiredViewAsType(source, R.id.tv_drama, "field 'tvDrama'", GradientTextView.class);
    target.ivLineDrama = Utils.findRequiredViewAsType(source, R.id.iv_line_drama, "field 'ivLineDrama'", ImageView.class);
    View view;
    // The rows are looked up as plain views first, so the same View serves as the field, the saved
    // reference and the click source.
    view = Utils.findRequiredView(source, R.id.ll_live, "field 'llLive' and method 'onClick'");
    target.llLive = Utils.castView(view, R.id.ll_live, "field 'llLive'", LinearLayout.class);
    llLiveView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still pending,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vision, "field 'llVision' and method 'onClick'");
    target.llVision = Utils.castView(view, R.id.ll_vision, "field 'llVision'", LinearLayout.class);
    llVisionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drama, "field 'llDrama' and method 'onClick'");
    target.llDrama = Utils.castView(view, R.id.ll_drama, "field 'llDrama'", LinearLayout.class);
    llDramaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActNewCity target = this.target;
    // A second unbind throws rather than silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLive = null;
    target.ivLineLive = null;
    target.tvVision = null;
    target.ivLineVision = null;
    target.tvDrama = null;
    target.ivLineDrama = null;
    target.llLive = null;
    target.llVision = null;
    target.llDrama = null;
    target.viewPager = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference the
    // activity.
    llLiveView.setOnClickListener(null);
    llLiveView = null;
    llVisionView.setOnClickListener(null);
    llVisionView = null;
    llDramaView.setOnClickListener(null);
    llDramaView = null;
  }
}
