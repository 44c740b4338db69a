/*
 * Connects EditReceiveAddressActivity to its layout by finding each required view by id and
 * assigning it to the matching activity field. Clicks on the region row, the save text and the
 * back icon are routed to the activity's onClick through debouncing listeners. The clickable views
 * are kept in fields so that unbind can detach their listeners after it nulls the activity's view
 * fields.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.custom.CustomEditText;
import com.suke.widget.SwitchButton;
import com.zhy.autolayout.AutoLinearLayout;

public class EditReceiveAddressActivity_ViewBinding implements Unbinder {
  private EditReceiveAddressActivity target;

  /**
   * These views are kept only so that unbind can remove the click listeners installed on them.
   */
  private View llProvinceView;
  private View tvRightView;
  private View ivBackView;

  @UiThread
  public EditReceiveAddressActivity_ViewBinding(EditReceiveAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditReceiveAddressActivity_ViewBinding(final EditReceiveAddressActivity target, View source) {
    this.target = target;

    View view;
    target.etEditReceiveAddressName = Utils.findRequiredViewAsType(source, R.id.et_edit_receive_address_name, "field 'etEditReceiveAddressName'", CustomEditText.class);
    target.etEditReceiveAddressPhone = Utils.findRequiredViewAsType(source, R.id.et_edit_receive_address_phone, "field 'etEditReceiveAddressPhone'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.ll_province, "field 'llProvince' and method 'onClick'");
    target.llProvince = Utils.castView(view, R.id.ll_province, "field 'llProvince'", AutoLinearLayout.class);
      llProvinceView = view;
      // The listener filters rapid repeat taps, then forwards the click to onClick, which switches
      // on the view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    target.etReceiveAddressCommit = Utils.findRequiredViewAsType(source, R.id.et_receive_address_commit, "field 'etReceiveAddressCommit'", EditText.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.ivMoren = Utils.findRequiredViewAsType(source, R.id.iv_moren, "field 'ivMoren'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'save' and method 'onClick'");
    target.save = Utils.castView(view, R.id.tvRight, "field 'save'", TextView.class);
      tvRightView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The back icon has no field in the activity, so only its view reference is stored, for
    // unbinding.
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
    EditReceiveAddressActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEditReceiveAddressName = null;
    target.etEditReceiveAddressPhone = null;
    target.llProvince = null;
    target.etReceiveAddressCommit = null;
    target.tvProvince = null;
    target.ivMoren = null;
    target.save = null;
    target.tvTitle = null;

      // Removing the listeners stops the views from holding the anonymous classes, which capture
      // the activity.
      llProvinceView.setOnClickListener(null);
      llProvinceView = null;
      tvRightView.setOnClickListener(null);
      tvRightView = null;
      ivBackView.setOnClickListener(null);
      ivBackView = null;
  }
}
