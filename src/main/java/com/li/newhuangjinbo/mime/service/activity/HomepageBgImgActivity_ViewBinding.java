/*
 * Connects HomepageBgImgActivity's annotated fields to views found under a root view, routes
 * clicks on iv_right and ivBack to its onClick, and reverses all of that in unbind.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class HomepageBgImgActivity_ViewBinding implements Unbinder {
  private HomepageBgImgActivity target;

  /**
   * Both clickable views are kept so unbind can detach their listeners.
   */
  private View view2131297093;

  private View view2131296949;

  @UiThread
  public HomepageBgImgActivity_ViewBinding(HomepageBgImgActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set; onCreate calls
    // setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomepageBgImgActivity_ViewBinding(final HomepageBgImgActivity target, View source) {
    this.target = target;

    View view;
    target.ivHomepageBgImg = Utils.findRequiredViewAsType(source, R.id.iv_homepage_bg_img, "field 'ivHomepageBgImg'", ImageView.class);
    // A single lookup serves both the ivRight field and the click binding.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view2131297093 = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before forwarding them
    // to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    view2131296949 = view;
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
    HomepageBgImgActivity target = this.target;
    // Calling unbind a second time throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHomepageBgImg = null;
    target.ivRight = null;
    target.tvTitle = null;

    view2131297093.setOnClickListener(null);
    view2131297093 = null;
    view2131296949.setOnClickListener(null);
    view2131296949 = null;
  }
}
