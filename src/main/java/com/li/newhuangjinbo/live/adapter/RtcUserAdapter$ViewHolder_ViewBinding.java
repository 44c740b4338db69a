/*
 * Binds the head image, name text and disconnect button of an RTC user row holder from the
 * inflated row, and nulls them on unbind. Each lookup throws with the field named if the id is
 * absent or the view has another type. A second unbind throws because the target is cleared on the
 * first call.
 */
package com.li.newhuangjinbo.live.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class RtcUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RtcUserAdapter.ViewHolder target;

  @UiThread
  public RtcUserAdapter$ViewHolder_ViewBinding(RtcUserAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivRtcHead = Utils.findRequiredViewAsType(source, R.id.iv_rtc_head, "field 'ivRtcHead'", ImageView.class);
    target.tvRtcName = Utils.findRequiredViewAsType(source, R.id.tv_rtc_name, "field 'tvRtcName'", TextView.class);
    target.btnOffRtc = Utils.findRequiredViewAsType(source, R.id.btn_off_rtc, "field 'btnOffRtc'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RtcUserAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRtcHead = null;
    target.tvRtcName = null;
    target.btnOffRtc = null;
  }
}
