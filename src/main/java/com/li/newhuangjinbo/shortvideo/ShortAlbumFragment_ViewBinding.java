/*
 * Wires a ShortAlbumFragment to its layout through ButterKnife's Unbinder. The constructor finds
 * the tab layout and the frame container under source and stores them in the fragment's fields. It
 * also makes the cancel view call the fragment's click(). unbind() undoes all of this, and it may
 * run only once.
 */
package com.li.newhuangjinbo.shortvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class ShortAlbumFragment_ViewBinding implements Unbinder {
  private ShortAlbumFragment target;

  /**
   * Kept because the cancel view has no matching field in the fragment. unbind() needs this
   * reference of its own to remove the listener.
   */
  private View viewHomeShortVideoCancel;

  @UiThread
  public ShortAlbumFragment_ViewBinding(final ShortAlbumFragment target, View source) {
    this.target = target;

    View view;
    target.shortAlbumLay = Utils.findRequiredViewAsType(source, R.id.short_album_lay, "field 'shortAlbumLay'", TabLayout.class);
    target.shortAlbumContain = Utils.findRequiredViewAsType(source, R.id.short_album_contain, "field 'shortAlbumContain'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.home_short_video_cancel, "method 'click'");
    viewHomeShortVideoCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortAlbumFragment target = this.target;
    // target was nulled by the first unbind(), so a second call fails fast here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shortAlbumLay = null;
    target.shortAlbumContain = null;

    viewHomeShortVideoCancel.setOnClickListener(null);
    viewHomeShortVideoCancel = null;
  }
}
