/*
 * Connects MyBindActivity to its layout. Five views are bound with a debouncing click listener
 * that forwards to target.onViewClicked. Five more are bound with no listener: the name and code
 * inputs, wxLin, zfLin and the account input. The two-argument constructor casts each view to its
 * field's type and fails on an absent id or a wrong type. unbind nulls all ten fields and then
 * removes the five listeners through the views saved in view9 to view13.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.custom.ChineseEditText;

public class MyBindActivity_ViewBinding implements Unbinder {
  private MyBindActivity target;

  /**
   * view9 to view13 hold, in order, the back icon, commit text, verify text and the my_bind_wx and
   * my_bind_zf radio buttons, for use in unbind.
   */
  private View view9;

  private View view10;

  private View view11;

  private View view12;

  private View view13;

  @UiThread
  public MyBindActivity_ViewBinding(MyBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBindActivity_ViewBinding(final MyBindActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are looked up once with findRequiredView, then cast, so the same instance
    // gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_my_bind_account_back, "field 'ivMyBindAccountBack' and method 'onViewClicked'");
    target.ivMyBindAccountBack = Utils.castView(view, R.id.iv_my_bind_account_back, "field 'ivMyBindAccountBack'", ImageView.class);
    view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_bind_account_commit, "field 'tvMyBindAccountCommit' and method 'onViewClicked'");
    target.tvMyBindAccountCommit = Utils.castView(view, R.id.tv_my_bind_account_commit, "field 'tvMyBindAccountCommit'", TextView.class);
    view10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These fields take no clicks, so findRequiredViewAsType alone is enough.
    target.bindAccountName = Utils.findRequiredViewAsType(source, R.id.bind_account_name, "field 'bindAccountName'", ChineseEditText.class);
    target.bindAccountCode = Utils.findRequiredViewAsType(source, R.id.bind_account_code, "field 'bindAccountCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_verify_tv, "field 'sendVerifyTv' and method 'onViewClicked'");
    target.sendVerifyTv = Utils.castView(view, R.id.send_verify_tv, "field 'sendVerifyTv'", TextView.class);
    view11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_bind_wx, "field 'myBindWx' and method 'onViewClicked'");
    target.myBindWx = Utils.castView(view, R.id.my_bind_wx, "field 'myBindWx'", RadioButton.class);
    view12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_bind_zf, "field 'myBindZf' and method 'onViewClicked'");
    target.myBindZf = Utils.castView(view, R.id.my_bind_zf, "field 'myBindZf'", RadioButton.class);
    view13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // wxLin and zfLin are declared as plain View, so findRequiredView is used with no cast.
    target.wxLin = Utils.findRequiredView(source, R.id.wx_lin, "field 'wxLin'");
    target.zfLin = Utils.findRequiredView(source, R.id.zf_lin, "field 'zfLin'");
    target.bindAccount = Utils.findRequiredViewAsType(source, R.id.bind_account_, "field 'bindAccount'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBindActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMyBindAccountBack = null;
    target.tvMyBindAccountCommit = null;
    target.bindAccountName = null;
    target.bindAccountCode = null;
    target.sendVerifyTv = null;
    target.myBindWx = null;
    target.myBindZf = null;
    target.wxLin = null;
    target.zfLin = null;
    target.bindAccount = null;

    // Detaching the listeners drops their reference to the activity; the saved views are used
    // because the fields above are already null.
    view9.setOnClickListener(null);
    view9 = null;
    view10.setOnClickListener(null);
    view10 = null;
    view11.setOnClickListener(null);
    view11 = null;
    view12.setOnClickListener(null);
    view12 = null;
    view13.setOnClickListener(null);
    view13 = null;
  }
}
