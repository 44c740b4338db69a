/*
 * Binds the comment-detail screen's views into an ActSeeAllComment instance and sends taps on the
 * like, back and confirm views to its onClick, which tells them apart by view id. The two-argument
 * constructor finds each view by id under a root view, casts it to the field's type and assigns
 * it. The one-argument form searches from the window's decor view. unbind clears every field and
 * detaches the three listeners, and it may run only once per binding.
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

public class ActSeeAllComment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null to detect a second call.
   */
  private ActSeeAllComment target;

  /**
   * Like view, kept so unbind can remove its click listener.
   */
  private View view2131297054;

  /**
   * Back view, kept so unbind can remove its click listener.
   */
  private View view2131296961;

  /**
   * Confirm view, kept so unbind can remove its click listener.
   */
  private View view2131298522;

  @UiThread
  public ActSeeAllComment_ViewBinding(ActSeeAllComment target) {
    // Because ActSeeAllComment.onCreate calls setContentView before binding, the decor view
    // already holds the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActSeeAllComment_ViewBinding(final ActSeeAllComment target, View source) {
    this.target = target;

    View view;
    // Every lookup throws if its id is missing from the layout, so activity_act_see_all_comment
    // must contain all of these ids.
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
    // Each clickable view is found, cast, stored and given a debouncing listener that forwards to
    // onClick. For like and confirm, the activity's own two-second lastTime check runs after that.
    view = Utils.findRequiredView(source, R.id.iv_love, "field 'iv_love' and method 'onClick'");
    target.iv_love = Utils.castView(view, R.id.iv_love, "field 'iv_love'", ImageView.class);
    view2131297054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_commentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tv_commentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296961 = view;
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
    // et_input is bound without a listener; only tv_confirm reads its text.
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActSeeAllComment target = this.target;
    // A second unbind throws IllegalStateException, because the first one set target to null.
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

    // Removing the listeners drops the references to the activity held by the anonymous listener
    // classes.
    view2131297054.setOnClickListener(null);
    view2131297054 = null;
    view2131296961.setOnClickListener(null);
    view2131296961 = null;
    view2131298522.setOnClickListener(null);
    view2131298522 = null;
  }
}
