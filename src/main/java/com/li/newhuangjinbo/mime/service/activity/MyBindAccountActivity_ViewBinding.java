/*
 * Connects MyBindAccountActivity to its layout. The constructor looks up each annotated view by id
 * and casts it to the field's type. It also attaches debouncing click listeners to the confirm
 * button and the back icon, which forward to target.onClick. unbind nulls every field and detaches
 * both listeners, so the views stop pointing back at the activity.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class MyBindAccountActivity_ViewBinding implements Unbinder {
  private MyBindAccountActivity target;

  /**
   * view7 and view8 keep the two clickable views so unbind can still remove their listeners after
   * the target fields are nulled.
   */
  private View view7;

  private View view8;

  @UiThread
  public MyBindAccountActivity_ViewBinding(MyBindAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBindAccountActivity_ViewBinding(final MyBindAccountActivity target, View source) {
    this.target = target;

    View view;
    target.goldBeansExtractUseTv = Utils.findRequiredViewAsType(source, R.id.gold_beans_extract_use_tv, "field 'goldBeansExtractUseTv'", TextView.class);
    target.goldBeansExtractConvertTv = Utils.findRequiredViewAsType(source, R.id.gold_beans_extract_convert_tv, "field 'goldBeansExtractConvertTv'", TextView.class);
    target.etTixianJine = Utils.findRequiredViewAsType(source, R.id.et_tixian_jine, "field 'etTixianJine'", EditText.class);
    target.etKahao = Utils.findRequiredViewAsType(source, R.id.et_kahao, "field 'etKahao'", EditText.class);
    target.etKaihu = Utils.findRequiredViewAsType(source, R.id.et_kaihu, "field 'etKaihu'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // One lookup serves both the field and the listener; the message names both, so an absent id
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.btn_comfirm, "field 'btnComfirm' and method 'onClick'");
    target.btnComfirm = Utils.castView(view, R.id.btn_comfirm, "field 'btnComfirm'", Button.class);
    view7 = view;
    // The debouncing listener ignores a click that arrives before the previous click's reset has
    // run, so a double tap opens the next screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_bind_account, "field 'iv_back_bind_account' and method 'onClick'");
    target.iv_back_bind_account = Utils.castView(view, R.id.iv_back_bind_account, "field 'iv_back_bind_account'", ImageView.class);
    view8 = view;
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
    MyBindAccountActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goldBeansExtractUseTv = null;
    target.goldBeansExtractConvertTv = null;
    target.etTixianJine = null;
    target.etKahao = null;
    target.etKaihu = null;
    target.etName = null;
    target.btnComfirm = null;
    target.iv_back_bind_account = null;

    // Listeners are cleared through the saved views, since the target fields were just set to
    // null.
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
  }
}
