/*
 * Connects ReleaseGoodsActivity's annotated fields to views found under a root view and routes
 * release-button clicks to onViewClicked. All binding happens in the constructor. unbind reverses
 * it exactly once, clearing the fields and the click listener so the views stop referencing the
 * activity.
 */
package com.li.newhuangjinbo.releasegoods.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class ReleaseGoodsActivity_ViewBinding implements Unbinder {
  private ReleaseGoodsActivity target;

  private View view2131296474;

  @UiThread
  public ReleaseGoodsActivity_ViewBinding(ReleaseGoodsActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseGoodsActivity_ViewBinding(final ReleaseGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.etGoodsDes = Utils.findRequiredViewAsType(source, R.id.et_goods_des, "field 'etGoodsDes'", EditText.class);
    target.lastTextNum = Utils.findRequiredViewAsType(source, R.id.last_text_num, "field 'lastTextNum'", TextView.class);
    // Fetched as a plain View first, so the same instance can be cast into the field and also
    // receive the click listener; it is kept so that unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.btn_release_goods, "field 'btnReleaseGoods' and method 'onViewClicked'");
    target.btnReleaseGoods = Utils.castView(view, R.id.btn_release_goods, "field 'btnReleaseGoods'", Button.class);
    view2131296474 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding a click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", ListView.class);
    target.tvPlaceholder = Utils.findRequiredViewAsType(source, R.id.tv_placeholder, "field 'tvPlaceholder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseGoodsActivity target = this.target;
    // A second call to unbind fails immediately instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etGoodsDes = null;
    target.lastTextNum = null;
    target.btnReleaseGoods = null;
    target.llContainer = null;
    target.tvPlaceholder = null;

    view2131296474.setOnClickListener(null);
    view2131296474 = null;
  }
}
