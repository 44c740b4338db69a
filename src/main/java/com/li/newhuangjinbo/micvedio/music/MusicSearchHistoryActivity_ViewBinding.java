/*
 * Butter Knife binding for MusicSearchHistoryActivity: the constructor finds the back and search
 * text views, the search field, the delete icon, several container layouts and the history
 * RecyclerView, assigns them to the activity's fields, and sends clicks on back, search and delete
 * to its onClick. unbind() nulls those fields and removes the three click listeners, and it may be
 * called only once.
 */
package com.li.newhuangjinbo.micvedio.music;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

/**
 * Holds the activity until unbind(), which nulls it so a repeated call can be detected.
 */
public class MusicSearchHistoryActivity_ViewBinding implements Unbinder {
  private MusicSearchHistoryActivity target;

  private View viewTvBack;

  private View viewTvSearch;

  private View viewIvDelete;

  @UiThread
  public MusicSearchHistoryActivity_ViewBinding(MusicSearchHistoryActivity target) {
    // Using the decor view searches the activity's whole content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicSearchHistoryActivity_ViewBinding(final MusicSearchHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing tv_back makes Butter Knife throw during binding, naming the field and method,
    // rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    // The debouncing listener drops rapid repeated clicks before delegating to the activity's
    // onClick, where a switch on the view id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // The delete icon is wired to the same onClick, where its id leads to clear().
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field named flowLayout is filled from the ll_contaner view as a plain LinearLayout.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.ll_contaner, "field 'flowLayout'", LinearLayout.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.activityActMainSearch = Utils.findRequiredViewAsType(source, R.id.activity_act_main_search, "field 'activityActMainSearch'", LinearLayout.class);
    target.recy_search = Utils.findRequiredViewAsType(source, R.id.recy_search, "field 'recy_search'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicSearchHistoryActivity target = this.target;
    // Calling unbind() twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvSearch = null;
    target.etSearch = null;
    target.llSearch = null;
    target.ivDelete = null;
    target.flowLayout = null;
    target.llHistory = null;
    target.activityActMainSearch = null;
    target.recy_search = null;

    // The anonymous listeners reference the activity, so they are cleared to let a destroyed
    // activity be released.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
  }
}
