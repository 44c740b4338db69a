/*
 * Binds the two views of the anchor impression screen into ActAnchorImpression's fields and clears
 * them again through the Unbinder contract. The one-argument constructor searches under the
 * activity window's decor view, while the two-argument one accepts any root view that contains
 * both ids.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.widget.ExFloawLayout;

public class ActAnchorImpression_ViewBinding implements Unbinder {
  private ActAnchorImpression target;

  @UiThread
  public ActAnchorImpression_ViewBinding(ActAnchorImpression target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActAnchorImpression_ViewBinding(ActAnchorImpression target, View source) {
    this.target = target;

    target.exfloat = Utils.findRequiredViewAsType(source, R.id.exfloat, "field 'exfloat'", ExFloawLayout.class);
    target.activityActAnchorImpression = Utils.findRequiredViewAsType(source, R.id.activity_act_anchor_impression, "field 'activityActAnchorImpression'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActAnchorImpression target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exfloat = null;
    target.activityActAnchorImpression = null;
  }
}
