/*
 * Connects the five view fields of ActNearSearchToSearch to views looked up by id under a root
 * view, and clears them again in unbind. The one-argument constructor uses the activity window's
 * decor view as that root. unbind may run only once.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.widget.ExFloawLayout;

public class ActNearSearchToSearch_ViewBinding implements Unbinder {
  private ActNearSearchToSearch target;

  @UiThread
  public ActNearSearchToSearch_ViewBinding(ActNearSearchToSearch target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActNearSearchToSearch_ViewBinding(ActNearSearchToSearch target, View source) {
    this.target = target;

    // Throws, with the quoted field name in the message, if the id is missing or the view has
    // another type.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.exFloawLayout = Utils.findRequiredViewAsType(source, R.id.exfloat, "field 'exFloawLayout'", ExFloawLayout.class);
    target.exHistory = Utils.findRequiredViewAsType(source, R.id.ex_history, "field 'exHistory'", ExFloawLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActNearSearchToSearch target = this.target;
    // Guards against a second unbind, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.etSearch = null;
    target.llSearch = null;
    target.exFloawLayout = null;
    target.exHistory = null;
  }
}
