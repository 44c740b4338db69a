/*
 * Binds the seven views that ActLuckyPan marks with @BindView: the constructor looks each one up
 * by id in the given view, which is the window's decor view by default, and stores it in the
 * activity's field. findRequiredViewAsType is given the field's name and expected type for each
 * lookup. unbind nulls every field and forgets the activity, so a second call throws.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.widget.LuckPanLayout;
import com.li.newhuangjinbo.widget.RotatePan;
import com.li.newhuangjinbo.widget.ScrollTextView;

public class ActLuckyPan_ViewBinding implements Unbinder {
  private ActLuckyPan target;

  @UiThread
  public ActLuckyPan_ViewBinding(ActLuckyPan target) {
    // The activity form searches the whole window, which is what ButterKnife.bind(this) in
    // onCreate relies on.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActLuckyPan_ViewBinding(ActLuckyPan target, View source) {
    this.target = target;

    target.zhuanpanView = Utils.findRequiredViewAsType(source, R.id.zhuanpan, "field 'zhuanpanView'", RotatePan.class);
    target.iv_startGo = Utils.findRequiredViewAsType(source, R.id.iv_start_go, "field 'iv_startGo'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvLast = Utils.findRequiredViewAsType(source, R.id.tv_last, "field 'tvLast'", TextView.class);
    target.intro = Utils.findRequiredViewAsType(source, R.id.intro, "field 'intro'", ScrollTextView.class);
    target.introPrize = Utils.findRequiredViewAsType(source, R.id.introPrize, "field 'introPrize'", ScrollTextView.class);
    target.luckPanLayout = Utils.findRequiredViewAsType(source, R.id.luckpan_layout, "field 'luckPanLayout'", LuckPanLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActLuckyPan target = this.target;
    // Clearing target first is what makes any later unbind call fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhuanpanView = null;
    target.iv_startGo = null;
    target.ivBack = null;
    target.tvLast = null;
    target.intro = null;
    target.introPrize = null;
    target.luckPanLayout = null;
  }
}
