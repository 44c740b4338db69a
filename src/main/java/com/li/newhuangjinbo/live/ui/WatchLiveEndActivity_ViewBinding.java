/*
 * Connects WatchLiveEndActivity's annotated fields to views from its layout and routes clicks on
 * the follow and home views to onViewClicked. The constructor does all the lookups, keeping the
 * two clickable views so unbind can detach their listeners later. unbind clears the activity's
 * view fields and these listeners, and can run only once.
 */
package com.li.newhuangjinbo.live.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class WatchLiveEndActivity_ViewBinding implements Unbinder {
  private WatchLiveEndActivity target;

  private View endwatchAttentionLiverView;
  private View returnHomeView;

  @UiThread
  public WatchLiveEndActivity_ViewBinding(WatchLiveEndActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatchLiveEndActivity_ViewBinding(final WatchLiveEndActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw with the quoted field name if the id is missing or the view has
    // the wrong type.
    target.ivAnchorImage = Utils.findRequiredViewAsType(source, R.id.iv_anchor_image, "field 'ivAnchorImage'", ImageView.class);
    target.tvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.endwatch_attention_liver, "field 'endwatchAttentionLiver' and method 'onViewClicked'");
    target.endwatchAttentionLiver = Utils.castView(view, R.id.endwatch_attention_liver, "field 'endwatchAttentionLiver'", TextView.class);
    endwatchAttentionLiverView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap sends one follow request,
    // not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gvRecommend = Utils.findRequiredViewAsType(source, R.id.gv_recommend, "field 'gvRecommend'", GridView.class);
    view = Utils.findRequiredView(source, R.id.return_home, "field 'returnHome' and method 'onViewClicked'");
    target.returnHome = Utils.castView(view, R.id.return_home, "field 'returnHome'", Button.class);
    returnHomeView = view;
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
    WatchLiveEndActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAnchorImage = null;
    target.tvAnchorName = null;
    target.endwatchAttentionLiver = null;
    target.gvRecommend = null;
    target.returnHome = null;

    // Removing the listeners drops their references to the target activity along with the cleared
    // fields.
    endwatchAttentionLiverView.setOnClickListener(null);
    endwatchAttentionLiverView = null;
    returnHomeView.setOnClickListener(null);
    returnHomeView = null;
  }
}
