/*
 * Links TxDetailActivity to its layout: it looks up tx_detail_img into the activity's field and
 * routes clicks on tx_detail_lay to onViewClicked. unbind reverses both and may be called only
 * once.
 */
package com.li.newhuangjinbo.views.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.widget.SmoothImageView;

public class TxDetailActivity_ViewBinding implements Unbinder {
  private TxDetailActivity target;

  private View txDetailLayView;

  @UiThread
  public TxDetailActivity_ViewBinding(TxDetailActivity target) {
    // Without an explicit source view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TxDetailActivity_ViewBinding(final TxDetailActivity target, View source) {
    this.target = target;

    View view;
    target.txDetailImg = Utils.findRequiredViewAsType(source, R.id.tx_detail_img, "field 'txDetailImg'", SmoothImageView.class);
    // findRequiredView throws if the id is missing from the layout, naming the bound method in the
    // message.
    view = Utils.findRequiredView(source, R.id.tx_detail_lay, "method 'onViewClicked'");
    txDetailLayView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TxDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txDetailImg = null;

    txDetailLayView.setOnClickListener(null);
    txDetailLayView = null;
  }
}
