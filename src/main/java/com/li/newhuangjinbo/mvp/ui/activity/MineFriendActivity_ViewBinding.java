/*
 * Binds MineFriendActivity's annotated view fields from a source view and sends clicks on the back
 * and search views to onViewClicked. Each lookup uses a required-view helper, which throws when
 * the id is missing or the view has the wrong type. unbind reverses the binding by clearing the
 * fields and click listeners, and may be called only once.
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

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.ui.sidebar.LetterView;

public class MineFriendActivity_ViewBinding implements Unbinder {
  private MineFriendActivity target;

  /**
   * Kept so unbind can detach the listeners from the two clickable views.
   */
  private View mineFriendBackView;

  private View mineFriendEdiSearchBtnView;

  @UiThread
  public MineFriendActivity_ViewBinding(MineFriendActivity target) {
    // Uses the window's decor view as the root, so setContentView must run before binding, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineFriendActivity_ViewBinding(final MineFriendActivity target, View source) {
    this.target = target;

    View view;
    target.mineFriendEdi = Utils.findRequiredViewAsType(source, R.id.mine_friend_edi, "field 'mineFriendEdi'", EditText.class);
    target.mineFriendRy = Utils.findRequiredViewAsType(source, R.id.mine_friend_ry, "field 'mineFriendRy'", RecyclerView.class);
    target.mineFriendLv = Utils.findRequiredViewAsType(source, R.id.mine_friend_lv, "field 'mineFriendLv'", LetterView.class);
    view = Utils.findRequiredView(source, R.id.mine_friend_back, "field 'mineFriendBack' and method 'onViewClicked'");
    target.mineFriendBack = Utils.castView(view, R.id.mine_friend_back, "field 'mineFriendBack'", ImageView.class);
    mineFriendBackView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineFriendEdiRy = Utils.findRequiredViewAsType(source, R.id.mine_friend_edi_ry, "field 'mineFriendEdiRy'", RecyclerView.class);
    target.mineFriendAttentionLayout = Utils.findRequiredViewAsType(source, R.id.mine_friend_attention_layout, "field 'mineFriendAttentionLayout'", LinearLayout.class);
    target.mineFriendEdiText = Utils.findRequiredViewAsType(source, R.id.mine_friend_edi_text, "field 'mineFriendEdiText'", TextView.class);
    target.mineFriendEdiRyLayout = Utils.findRequiredViewAsType(source, R.id.mine_friend_edi_ry_layout, "field 'mineFriendEdiRyLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mine_friend_edi_search_btn, "field 'mineFriendEdiSearchBtn' and method 'onViewClicked'");
    target.mineFriendEdiSearchBtn = Utils.castView(view, R.id.mine_friend_edi_search_btn, "field 'mineFriendEdiSearchBtn'", TextView.class);
    mineFriendEdiSearchBtnView = view;
    // The search button shares onViewClicked with the back button; the method tells the two apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFriendActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineFriendEdi = null;
    target.mineFriendRy = null;
    target.mineFriendLv = null;
    target.mineFriendBack = null;
    target.mineFriendEdiRy = null;
    target.mineFriendAttentionLayout = null;
    target.mineFriendEdiText = null;
    target.mineFriendEdiRyLayout = null;
    target.mineFriendEdiSearchBtn = null;

    // Removing the listeners stops the views from keeping callbacks that reference the activity.
    mineFriendBackView.setOnClickListener(null);
    mineFriendBackView = null;
    mineFriendEdiSearchBtnView.setOnClickListener(null);
    mineFriendEdiSearchBtnView = null;
  }
}
