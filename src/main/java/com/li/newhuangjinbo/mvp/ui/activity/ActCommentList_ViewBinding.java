/*
 * Fills ActCommentList's comment label, input box and list fields from a root view, by default the
 * activity window's decor view, and releases them on unbind. Each lookup requires its id to be
 * present with the stated type.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class ActCommentList_ViewBinding implements Unbinder {
  private ActCommentList target;

  @UiThread
  public ActCommentList_ViewBinding(ActCommentList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActCommentList_ViewBinding(ActCommentList target, View source) {
    this.target = target;

    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActCommentList target = this.target;
    // A repeated unbind throws instead of clearing the fields a second time. target is nulled
    // before the fields, so afterwards the binding no longer refers to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComment = null;
    target.etInput = null;
    target.recyclerview = null;
  }
}
