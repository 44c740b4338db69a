/*
 * Looks up FinallyActivity's return arrow, title, right-hand text and body text in its layout, and
 * sends return-arrow clicks to the activity's no-argument onClick. unbind clears the fields and
 * the listener and may run only once. A missing id or wrong view type fails during the lookup and
 * names the field.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class FinallyActivity_ViewBinding implements Unbinder {
  private FinallyActivity target;

  private View mTitleReturnView;

  @UiThread
  public FinallyActivity_ViewBinding(FinallyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinallyActivity_ViewBinding(final FinallyActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and castView then checks that the
    // view is an ImageView.
    view = Utils.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = Utils.castView(view, R.id.m_title_return, "field 'mTitleReturn'", ImageView.class);
    mTitleReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the target's onClick takes no arguments.
        target.onClick();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.m_right, "field 'mRight'", TextView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.m_text, "field 'mText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinallyActivity target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mText = null;

    // The listener is detached before the reference is dropped, so the view no longer holds the
    // activity.
    mTitleReturnView.setOnClickListener(null);
    mTitleReturnView = null;
  }
}
