/*
 * Wires a SquareFragment to its inflated layout. The constructor looks up five required views by
 * id and casts each into a field of the fragment. It also attaches debounced click listeners to
 * the three image views, and each listener forwards to the fragment's single onClick. The binder
 * keeps its own references to those three clickable views so that unbind can detach their
 * listeners later. unbind may run once: it sets the fragment's view fields back to null, and a
 * second call throws IllegalStateException.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class SquareFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which also marks the binding as used up.
   */
  private SquareFragment target;

  /**
   * Kept only so unbind can remove the click listener from the search image; the other two View
   * fields serve the same purpose for the menu and add images.
   */
  private View view2131297099;

  private View view2131297057;

  private View view2131296954;

  @UiThread
  public SquareFragment_ViewBinding(final SquareFragment target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing id fails here with the description string in the error, rather
    // than later as a null field.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view2131297099 = view;
    // The debounced listener sends the click to the shared onClick, which has to tell the three
    // images apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onClick'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    view2131297057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view2131296954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SquareFragment target = this.target;
    // A null target means unbind already ran; failing at once avoids a second pass calling
    // setOnClickListener on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearch = null;
    target.ivMenu = null;
    target.xrecyclerview = null;
    target.ivAdd = null;
    target.viewpager = null;

    // Removing the listener drops the anonymous listener's reference to the fragment, so the view
    // no longer keeps it reachable.
    view2131297099.setOnClickListener(null);
    view2131297099 = null;
    view2131297057.setOnClickListener(null);
    view2131297057 = null;
    view2131296954.setOnClickListener(null);
    view2131296954 = null;
  }
}
