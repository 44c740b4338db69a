/*
 * Ties ActVisionDetail's fields to views in its layout and forwards share-button clicks to its
 * onClick; unbind reverses both. The clickable view is kept in a separate field so that its
 * listener can be removed even after the activity's field has been nulled.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.li.newhuangjinbo.R;

public class ActVisionDetail_ViewBinding implements Unbinder {
  private ActVisionDetail target;

  /**
   * Kept so unbind can detach the click listener; it is set to null there.
   */
  private View ivShareView;

  @UiThread
  public ActVisionDetail_ViewBinding(ActVisionDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActVisionDetail_ViewBinding(final ActVisionDetail target, View source) {
    this.target = target;

    View view;
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    // The share button is looked up once, then cast into the field and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    ivShareView = view;
    // The debouncing listener drops a click that follows another one too quickly, then passes the
    // clicked view to onClick.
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
    ActVisionDetail target = this.target;
    // A second unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.recyclerview = null;
    target.multipleStatusView = null;
    target.iv_share = null;

    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
