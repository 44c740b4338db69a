/*
 * Connects the news activity's fields to views in its layout and sends taps on four of those views
 * to the activity's single onClick handler, then undoes all of it in unbind. The constructor must
 * run after the layout is set, since each lookup fails when its id is absent. unbind may be called
 * at most once, and it relies on the four listener-holding views saved by the constructor.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class ActNews_ViewBinding implements Unbinder {
  private ActNews target;

  /**
   * Each clickable view is also kept here, apart from the activity's typed field, so unbind can
   * still remove its listener after the activity fields are nulled.
   */
  private View llLoveView;
  private View llCommentView;
  private View llMessageView;
  private View ivFinishView;

  @UiThread
  public ActNews_ViewBinding(ActNews target) {
    // Uses the window's decor view as the search root, so every id below is looked up across the
    // whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActNews_ViewBinding(final ActNews target, View source) {
    this.target = target;

    View view;
    target.tvLoveCount = Utils.findRequiredViewAsType(source, R.id.tv_love_count, "field 'tvLoveCount'", TextView.class);
    target.tLoveName = Utils.findRequiredViewAsType(source, R.id.t_love_name, "field 'tLoveName'", TextView.class);
    // The same View is fetched once, then both cast into the typed field and given a listener; a
    // missing id throws rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.ll_love, "field 'llLove' and method 'onClick'");
    target.llLove = Utils.castView(view, R.id.ll_love, "field 'llLove'", LinearLayout.class);
    llLoveView = view;
    // Debouncing ignores a rapid second tap. All four clickable views call the same onClick, which
    // must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tvCommentNumber'", TextView.class);
    target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tvCommentName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onClick'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tvMessageCount'", TextView.class);
    target.tvMessageName = Utils.findRequiredViewAsType(source, R.id.tv_message_name, "field 'tvMessageName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_message, "field 'llMessage' and method 'onClick'");
    target.llMessage = Utils.castView(view, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
    llMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fl_contaner = Utils.findRequiredViewAsType(source, R.id.rl_cotainer, "field 'fl_contaner'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'iv_finish' and method 'onClick'");
    target.iv_finish = Utils.castView(view, R.id.iv_finish, "field 'iv_finish'", ImageView.class);
    ivFinishView = view;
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
    ActNews target = this.target;
    // A second unbind finds the target already null and throws, because the target is cleared
    // before any of the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoveCount = null;
    target.tLoveName = null;
    target.llLove = null;
    target.tvCommentNumber = null;
    target.tvCommentName = null;
    target.llComment = null;
    target.tvMessageCount = null;
    target.tvMessageName = null;
    target.llMessage = null;
    target.fl_contaner = null;
    target.iv_finish = null;

    // Listeners are detached so the views stop holding the anonymous listener classes, which
    // capture the activity.
    llLoveView.setOnClickListener(null);
    llLoveView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    llMessageView.setOnClickListener(null);
    llMessageView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
  }
}
