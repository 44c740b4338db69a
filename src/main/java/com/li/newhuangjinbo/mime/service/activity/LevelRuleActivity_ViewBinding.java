/*
 * Binds LevelRuleActivity's back row and gradient title from a root view. Debounced clicks on the
 * back row go to the activity's onClick. unbind drops both field references and removes the
 * listener. It works once, and a second call throws IllegalStateException.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.widget.GradientTextView;

public class LevelRuleActivity_ViewBinding implements Unbinder {
  private LevelRuleActivity target;

  /**
   * Back row, held only so unbind can detach its click listener.
   */
  private View view2131297303;

  @UiThread
  public LevelRuleActivity_ViewBinding(LevelRuleActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LevelRuleActivity_ViewBinding(final LevelRuleActivity target, View source) {
    this.target = target;

    View view;
    // Throws if ll_my_level_back is absent, and castView below throws if it is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_my_level_back, "field 'llMyLevelBack' and method 'onClick'");
    target.llMyLevelBack = Utils.castView(view, R.id.ll_my_level_back, "field 'llMyLevelBack'", LinearLayout.class);
    view2131297303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener; the call throws if the view is not a GradientTextView.
    target.tv_shengji = Utils.findRequiredViewAsType(source, R.id.tv_shengji, "field 'tv_shengji'", GradientTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelRuleActivity target = this.target;
    // target is cleared first, so repeating unbind throws rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMyLevelBack = null;
    target.tv_shengji = null;

    view2131297303.setOnClickListener(null);
    view2131297303 = null;
  }
}
