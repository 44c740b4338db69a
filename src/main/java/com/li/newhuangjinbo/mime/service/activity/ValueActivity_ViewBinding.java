/*
 * Connects ValueActivity's back icon and list view to their layout views, and drops those links
 * again on unbind. The constructor looks up each required view, throwing if one is absent, and
 * routes back-icon clicks through a debouncing listener to target.onClick. unbind clears the
 * fields and the listener, and throws if it is called a second time.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class ValueActivity_ViewBinding implements Unbinder {
  private ValueActivity target;

  private View view2131297065;

  @UiThread
  public ValueActivity_ViewBinding(ValueActivity target) {
    // The window's decor view is the search root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ValueActivity_ViewBinding(final ValueActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_myinfo_back, "field 'ivMyinfoBack' and method 'onClick'");
    target.ivMyinfoBack = Utils.castView(view, R.id.iv_myinfo_back, "field 'ivMyinfoBack'", ImageView.class);
    view2131297065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyValue = Utils.findRequiredViewAsType(source, R.id.recy_value, "field 'recyValue'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ValueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMyinfoBack = null;
    target.recyValue = null;

    view2131297065.setOnClickListener(null);
    view2131297065 = null;
  }
}
