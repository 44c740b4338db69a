/*
 * Attaches the profile activity's views and click handlers to a layout root, and detaches them
 * again later. The one-argument constructor passes the activity window's decor view as the root to
 * the two-argument constructor. That constructor looks up each view by resource id and stores it,
 * cast, in the activity's field. For seven clickable views it also keeps a private reference and
 * installs a listener that forwards to the activity's onClick. unbind may run only once after
 * construction: it nulls the activity's fields and removes the seven listeners through the kept
 * references.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.widget.GradientTextView;

public class ActPersonalProfile_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private ActPersonalProfile target;

  /**
   * Each of these View fields keeps one clickable view so that unbind can still remove its
   * listener after the activity's own field for it has been nulled.
   */
  private View llDataView;

  private View ivShareView;

  private View ivMoreView;

  private View ivBackView;

  private View llAttentionView;

  private View llPersonalMessageView;

  private View llLiveView;

  @UiThread
  public ActPersonalProfile_ViewBinding(ActPersonalProfile target) {
    // The decor view makes the lookups search the whole window, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActPersonalProfile_ViewBinding(final ActPersonalProfile target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is not
    // found under source. The AsType form also throws when the view has a different class. A
    // layout missing any of these ids therefore stops construction partway through.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.contaner = Utils.findRequiredViewAsType(source, R.id.fl_contaner, "field 'contaner'", FrameLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", GradientTextView.class);
    target.lineData = Utils.findRequiredViewAsType(source, R.id.line_data, "field 'lineData'", ImageView.class);
    // Clickable views are found once as a plain View and then cast for the field, so the same
    // object is both stored in the field and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_data, "field 'llData' and method 'onClick'");
    target.llData = Utils.castView(view, R.id.ll_data, "field 'llData'", LinearLayout.class);
    llDataView = view;
    // The debouncing listener drops rapid repeat clicks and passes the clicked view on. Because
    // all seven sources call the activity's single onClick, it can tell them apart only by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'llIndicator'", LinearLayout.class);
    target.ll_levle = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'll_levle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field iv_more is bound to the id iv_hengsandian. Because the field and id names differ,
    // search by id when tracing this view in the layout.
    view = Utils.findRequiredView(source, R.id.iv_hengsandian, "field 'iv_more' and method 'onClick'");
    target.iv_more = Utils.castView(view, R.id.iv_hengsandian, "field 'iv_more'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_more = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'rl_more'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    target.tv_fans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tv_fans'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    // iv_bgicon is bound to the id iv_icon, another place where the field name and id differ.
    target.iv_bgicon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_bgicon'", ImageView.class);
    target.tv_room_number = Utils.findRequiredViewAsType(source, R.id.tv_room_number, "field 'tv_room_number'", TextView.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_attention, "field 'll_attention' and method 'onClick'");
    target.ll_attention = Utils.castView(view, R.id.ll_attention, "field 'll_attention'", LinearLayout.class);
    llAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_attention = Utils.findRequiredViewAsType(source, R.id.iv_attention, "field 'iv_attention'", ImageView.class);
    // The id here is tv_toaattention, spelled differently from the field tv_toAttention.
    target.tv_toAttention = Utils.findRequiredViewAsType(source, R.id.tv_toaattention, "field 'tv_toAttention'", GradientTextView.class);
    target.tv_private_message = Utils.findRequiredViewAsType(source, R.id.tv_private_message, "field 'tv_private_message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_personal_message, "field 'll_personalMessage' and method 'onClick'");
    target.ll_personalMessage = Utils.castView(view, R.id.ll_personal_message, "field 'll_personalMessage'", LinearLayout.class);
    llPersonalMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_live, "field 'll_live' and method 'onClick'");
    target.ll_live = Utils.castView(view, R.id.ll_live, "field 'll_live'", LinearLayout.class);
    llLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_live = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'tv_live'", GradientTextView.class);
    target.line_live = Utils.findRequiredViewAsType(source, R.id.line_live, "field 'line_live'", ImageView.class);
    // ll_bottom is read from ll_bottom1. It is a different view from llBottom, which was bound to
    // ll_bottom above.
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom1, "field 'll_bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActPersonalProfile target = this.target;
    // Reading target and clearing it first makes a repeated unbind throw rather than null the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTop = null;
    target.contaner = null;
    target.multipleStatusView = null;
    target.llBottom = null;
    target.tvData = null;
    target.lineData = null;
    target.llData = null;
    target.llIndicator = null;
    target.ll_levle = null;
    target.iv_share = null;
    target.iv_more = null;
    target.rl_more = null;
    target.tv_title = null;
    target.tv_attention = null;
    target.tv_fans = null;
    target.tv_level = null;
    target.iv_bgicon = null;
    target.tv_room_number = null;
    target.iv_sex = null;
    target.iv_back = null;
    target.ll_attention = null;
    target.iv_attention = null;
    target.tv_toAttention = null;
    target.tv_private_message = null;
    target.ll_personalMessage = null;
    target.iv_type = null;
    target.ll_live = null;
    target.tv_live = null;
    target.line_live = null;
    target.ll_bottom = null;

    // Listeners are removed through the kept references because the activity's fields for these
    // views were nulled above. Removing them also drops the anonymous listeners' hold on the
    // activity.
    llDataView.setOnClickListener(null);
    llDataView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llAttentionView.setOnClickListener(null);
    llAttentionView = null;
    llPersonalMessageView.setOnClickListener(null);
    llPersonalMessageView = null;
    llLiveView.setOnClickListener(null);
    llLiveView = null;
  }
}
