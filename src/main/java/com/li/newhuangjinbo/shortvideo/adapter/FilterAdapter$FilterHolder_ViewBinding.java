/*
 * Binds a FilterAdapter row holder's text view: the constructor finds it in the inflated row and
 * stores it on the holder, and unbind clears that field and the kept target.
 */
package com.li.newhuangjinbo.shortvideo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class FilterAdapter$FilterHolder_ViewBinding implements Unbinder {
  private FilterAdapter.FilterHolder target;

  @UiThread
  public FilterAdapter$FilterHolder_ViewBinding(FilterAdapter.FilterHolder target, View source) {
    this.target = target;

    // Throws if the row has no view with this id or if that view is not a TextView.
    target.shortVideoGridTxt = Utils.findRequiredViewAsType(source, R.id.short_video_grid_txt, "field 'shortVideoGridTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterAdapter.FilterHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shortVideoGridTxt = null;
  }
}
