/*
 * Butter Knife binding for SiteListActivity. The constructor finds the list, add-address text,
 * empty view and title under a root view and stores them in the activity, and wires the
 * add-address text and ivBack to the activity's onClick. unbind undoes this once.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class SiteListActivity_ViewBinding implements Unbinder {
  private SiteListActivity target;

  private View tvSiteListAddAddressView;

  private View ivBackView;

  @UiThread
  public SiteListActivity_ViewBinding(SiteListActivity target) {
    // The decor view root makes the whole window searchable, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SiteListActivity_ViewBinding(final SiteListActivity target, View source) {
    this.target = target;

    View view;
    target.lvAddressList = Utils.findRequiredViewAsType(source, R.id.lv_address_list, "field 'lvAddressList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_site_list_add_address, "field 'tvSiteListAddAddress' and method 'onClick'");
    target.tvSiteListAddAddress = Utils.castView(view, R.id.tv_site_list_add_address, "field 'tvSiteListAddAddress'", TextView.class);
    tvSiteListAddAddressView = view;
    // Both click sources forward to onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // ivBack is looked up only for its click handler and has no activity field, so unbind just
    // clears its listener.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    ivBackView = view;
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
    SiteListActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvAddressList = null;
    target.tvSiteListAddAddress = null;
    target.empty_view = null;
    target.tvTitle = null;

    tvSiteListAddAddressView.setOnClickListener(null);
    tvSiteListAddAddressView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
