/*
 * Binds the activity's views from its layout, wires three click targets to its onClick, and undoes
 * both in unbind. The constructor looks up each required view by id and casts it, failing if a
 * view is missing or has another type. For iv_back, tv_confirm and fl_love it also keeps the view
 * and sets a DebouncingOnClickListener that forwards to target.onClick. unbind works once: it
 * clears target, nulls every bound field and removes the three listeners.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.li.newhuangjinbo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActSeeAllDramaComment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings were already cleared.
   */
  private ActSeeAllDramaComment target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131296961;

  private View view2131298522;

  private View view2131296722;

  @UiThread
  public ActSeeAllDramaComment_ViewBinding(ActSeeAllDramaComment target) {
    // Uses the window's decor view as the root, so the layout must already be set; onCreate binds
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActSeeAllDramaComment_ViewBinding(final ActSeeAllDramaComment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is not found or the view has
    // another type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.llAnchorLove = Utils.findRequiredViewAsType(source, R.id.ll_anchor_love, "field 'llAnchorLove'", LinearLayout.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_clickNum = Utils.findRequiredViewAsType(source, R.id.tv_clicknumber, "field 'tv_clickNum'", TextView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    target.activityActSeeAllComment = Utils.findRequiredViewAsType(source, R.id.activity_act_see_all_comment, "field 'activityActSeeAllComment'", LinearLayout.class);
    target.iv_love = Utils.findRequiredViewAsType(source, R.id.iv_love, "field 'iv_love'", ImageView.class);
    target.tv_commentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tv_commentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296961 = view;
    // A debouncing listener ignores further clicks on bound views until its re-enable post runs on
    // the main thread, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    view2131298522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The fl_love view is stored in the rl_love field as a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.fl_love, "field 'rl_love' and method 'onClick'");
    target.rl_love = Utils.castView(view, R.id.fl_love, "field 'rl_love'", RelativeLayout.class);
    view2131296722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActSeeAllDramaComment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvDes = null;
    target.llAnchorLove = null;
    target.rlComment = null;
    target.recyclerview = null;
    target.tv_clickNum = null;
    target.multipleStatusView = null;
    target.activityActSeeAllComment = null;
    target.iv_love = null;
    target.tv_commentNum = null;
    target.iv_back = null;
    target.tv_confirm = null;
    target.et_input = null;
    target.refreshLayout = null;
    target.rl_love = null;

    // Removing the listeners drops their references to the activity after the fields are nulled.
    view2131296961.setOnClickListener(null);
    view2131296961 = null;
    view2131298522.setOnClickListener(null);
    view2131298522 = null;
    view2131296722.setOnClickListener(null);
    view2131296722 = null;
  }
}
