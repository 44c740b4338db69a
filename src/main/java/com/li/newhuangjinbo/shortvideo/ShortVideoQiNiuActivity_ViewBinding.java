/*
 * Binds the activity's tab bar and fragment container from a view tree and releases them again.
 * unbind may succeed only once, because a second call throws.
 */
package com.li.newhuangjinbo.shortvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class ShortVideoQiNiuActivity_ViewBinding implements Unbinder {
  private ShortVideoQiNiuActivity target;

  @UiThread
  public ShortVideoQiNiuActivity_ViewBinding(ShortVideoQiNiuActivity target) {
    // Looks the views up from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoQiNiuActivity_ViewBinding(ShortVideoQiNiuActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type.
    target.shortVideoLay = Utils.findRequiredViewAsType(source, R.id.short_video_lay, "field 'shortVideoLay'", TabLayout.class);
    target.shortVideoContain = Utils.findRequiredViewAsType(source, R.id.short_video_contain, "field 'shortVideoContain'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoQiNiuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the exception above.
    this.target = null;

    target.shortVideoLay = null;
    target.shortVideoContain = null;
  }
}
