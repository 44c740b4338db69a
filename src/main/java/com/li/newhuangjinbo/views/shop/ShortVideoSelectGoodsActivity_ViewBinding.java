/*
 * Connects ShortVideoSelectGoodsActivity to its layout: it finds the list, the refresh layout and
 * the save text view by id and assigns them to the activity's fields. It also routes clicks on
 * tv_com to viewClick through a debouncing listener. unbind sets those fields back to null and
 * removes the listener. A second call to unbind throws IllegalStateException.
 */
package com.li.newhuangjinbo.views.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShortVideoSelectGoodsActivity_ViewBinding implements Unbinder {
  private ShortVideoSelectGoodsActivity target;

  private View tvComView;

  @UiThread
  public ShortVideoSelectGoodsActivity_ViewBinding(ShortVideoSelectGoodsActivity target) {
    // This constructor searches the activity's whole decor view, so the ids can be anywhere in the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoSelectGoodsActivity_ViewBinding(final ShortVideoSelectGoodsActivity target,
      View source) {
    this.target = target;

    View view;
    target.vidoSelectGoodsList = Utils.findRequiredViewAsType(source, R.id.vido_select_goods_list, "field 'vidoSelectGoodsList'", RecyclerView.class);
    target.vidoSelectGoodsRefreshLayout = Utils.findRequiredViewAsType(source, R.id.vido_select_goods_refreshLayout, "field 'vidoSelectGoodsRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_com, "field 'tvCom' and method 'viewClick'");
    target.tvCom = Utils.castView(view, R.id.tv_com, "field 'tvCom'", TextView.class);
    // The view is also kept here, so unbind can still remove its click listener after the target's
    // tvCom field has been set to null.
    tvComView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoSelectGoodsActivity target = this.target;
    // target doubles as the bound flag. The first unbind clears it, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vidoSelectGoodsList = null;
    target.vidoSelectGoodsRefreshLayout = null;
    target.tvCom = null;

    tvComView.setOnClickListener(null);
    tvComView = null;
  }
}
