/*
 * Looks up each view of MyLevelActivity by id in the given root, casts it to the field's type and
 * stores it. It also routes clicks on the back row to the activity's onClick. findRequiredView,
 * castView and findRequiredViewAsType fail with the quoted field description when a view is
 * missing or has the wrong type. unbind clears every field and the back row's listener, and can
 * run only once.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.widget.CircleImageView;
import com.zhy.autolayout.AutoRelativeLayout;

public class MyLevelActivity_ViewBinding implements Unbinder {
  private MyLevelActivity target;

  /**
   * Kept so that unbind can still remove the click listener after the activity's llMyLevelBack
   * field has been nulled.
   */
  private View llMyLevelBackView;

  @UiThread
  public MyLevelActivity_ViewBinding(MyLevelActivity target) {
    // Searches the decor view, so the layout must be set first. MyLevelActivity calls
    // ButterKnife.bind right after setContentView for this reason.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLevelActivity_ViewBinding(final MyLevelActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_my_level_back, "field 'llMyLevelBack' and method 'onClick'");
    target.llMyLevelBack = Utils.castView(view, R.id.ll_my_level_back, "field 'llMyLevelBack'", LinearLayout.class);
    llMyLevelBackView = view;
    // DebouncingOnClickListener ignores a second click that arrives right after the first, so a
    // quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views get no listeners; they are only looked up, cast and stored.
    target.myLevelAvatar = Utils.findRequiredViewAsType(source, R.id.my_level_avatar, "field 'myLevelAvatar'", CircleImageView.class);
    target.llMyLevelRel = Utils.findRequiredViewAsType(source, R.id.ll_my_level_rel, "field 'llMyLevelRel'", RelativeLayout.class);
    target.myLevelTv = Utils.findRequiredViewAsType(source, R.id.my_level_tv, "field 'myLevelTv'", TextView.class);
    target.myLevel = Utils.findRequiredViewAsType(source, R.id.my_level, "field 'myLevel'", LinearLayout.class);
    target.tvMylevelLeveldesc = Utils.findRequiredViewAsType(source, R.id.tv_mylevel_leveldesc, "field 'tvMylevelLeveldesc'", TextView.class);
    target.myLevelPb = Utils.findRequiredViewAsType(source, R.id.my_level_pb, "field 'myLevelPb'", ProgressBar.class);
    target.pbLevelWhen = Utils.findRequiredViewAsType(source, R.id.pb_level_when, "field 'pbLevelWhen'", TextView.class);
    target.pbLevelDown = Utils.findRequiredViewAsType(source, R.id.pb_level_down, "field 'pbLevelDown'", TextView.class);
    target.myLevelParent = Utils.findRequiredViewAsType(source, R.id.my_level_parent, "field 'myLevelParent'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLevelActivity target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMyLevelBack = null;
    target.myLevelAvatar = null;
    target.llMyLevelRel = null;
    target.myLevelTv = null;
    target.myLevel = null;
    target.tvMylevelLeveldesc = null;
    target.myLevelPb = null;
    target.pbLevelWhen = null;
    target.pbLevelDown = null;
    target.myLevelParent = null;

    // Removing the listener drops its reference to the activity held through target, along with
    // the cached view.
    llMyLevelBackView.setOnClickListener(null);
    llMyLevelBackView = null;
  }
}
