/*
 * Connects a RecommendFriendAdapter.MyViewHolder to the eleven child views of its row, and later
 * drops them again. The constructor looks up each view by id in the row and stores it in the
 * matching holder field. unbind clears those fields and may run only once, because a second call
 * finds target already null and throws.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.widget.GradientTextView;

public class RecommendFriendAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. The constructor sets it and unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  private RecommendFriendAdapter.MyViewHolder target;

  @UiThread
  public RecommendFriendAdapter$MyViewHolder_ViewBinding(RecommendFriendAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is absent from the row
    // or the view is of another type, so the layout must contain every id listed here.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    // The layout must use a GradientTextView for tv_time, not a plain TextView.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", GradientTextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvFollows = Utils.findRequiredViewAsType(source, R.id.tv_follows, "field 'tvFollows'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.tvAttentionLay = Utils.findRequiredViewAsType(source, R.id.tv_attention_lay, "field 'tvAttentionLay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFriendAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the null check above.
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.ivSex = null;
    target.ivLevel = null;
    target.tvLevel = null;
    target.tvSignature = null;
    target.tvTime = null;
    target.tvFans = null;
    target.tvFollows = null;
    target.tvAttention = null;
    target.tvAttentionLay = null;
  }
}
