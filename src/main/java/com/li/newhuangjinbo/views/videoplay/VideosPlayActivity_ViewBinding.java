/*
 * Connects the pager field of VideosPlayActivity to its view by id and clears that field again on
 * unbind.
 */
package com.li.newhuangjinbo.views.videoplay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.VerticalViewPager;

public class VideosPlayActivity_ViewBinding implements Unbinder {
  private VideosPlayActivity target;

  @UiThread
  public VideosPlayActivity_ViewBinding(VideosPlayActivity target) {
    // Without a source view, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideosPlayActivity_ViewBinding(VideosPlayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type.
    target.videosPlayPager = Utils.findRequiredViewAsType(source, R.id.videos_play_pager, "field 'videosPlayPager'", VerticalViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideosPlayActivity target = this.target;
    // A second unbind throws, since the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videosPlayPager = null;
  }
}
