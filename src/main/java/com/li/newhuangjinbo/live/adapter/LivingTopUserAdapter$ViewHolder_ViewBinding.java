/*
 * Binds the two image views of a top-user row holder by looking them up in the inflated row view,
 * and clears them again on unbind. The constructor fills the holder; unbind works once, and a
 * second call throws because the stored target is nulled first.
 */
package com.li.newhuangjinbo.live.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class LivingTopUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LivingTopUserAdapter.ViewHolder target;

  @UiThread
  public LivingTopUserAdapter$ViewHolder_ViewBinding(LivingTopUserAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from the row layout or
    // the found view is not an ImageView.
    target.ivLivePeople = Utils.findRequiredViewAsType(source, R.id.live_people, "field 'ivLivePeople'", ImageView.class);
    target.ivLivePrize = Utils.findRequiredViewAsType(source, R.id.live_prize, "field 'ivLivePrize'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingTopUserAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLivePeople = null;
    target.ivLivePrize = null;
  }
}
