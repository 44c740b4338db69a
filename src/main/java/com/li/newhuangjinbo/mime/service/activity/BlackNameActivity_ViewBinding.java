/*
 * Looks up the list view and the empty-state text from the activity's layout; there are no click
 * bindings. unbind nulls both fields.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.li.newhuangjinbo.R;

public class BlackNameActivity_ViewBinding implements Unbinder {
  private BlackNameActivity target;

  @UiThread
  public BlackNameActivity_ViewBinding(BlackNameActivity target) {
    // The decor view is the root for both lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlackNameActivity_ViewBinding(BlackNameActivity target, View source) {
    this.target = target;

    target.blackNameLv = Utils.findRequiredViewAsType(source, R.id.black_name_lv, "field 'blackNameLv'", ListView.class);
    target.blackNameEmpty = Utils.findRequiredViewAsType(source, R.id.black_name_empty, "field 'blackNameEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackNameActivity target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blackNameLv = null;
    target.blackNameEmpty = null;
  }
}
