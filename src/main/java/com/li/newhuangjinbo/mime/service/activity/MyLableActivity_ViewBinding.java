/*
 * Using ButterKnife's Unbinder contract, finds the FlowLayout with id livegoods_flow_fl, stores it
 * in the activity's mFlow field, and clears that field again on unbind.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.widget.FlowLayout;

public class MyLableActivity_ViewBinding implements Unbinder {
  private MyLableActivity target;

  @UiThread
  public MyLableActivity_ViewBinding(MyLableActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set before
    // this binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLableActivity_ViewBinding(MyLableActivity target, View source) {
    this.target = target;

    target.mFlow = Utils.findRequiredViewAsType(source, R.id.livegoods_flow_fl, "field 'mFlow'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLableActivity target = this.target;
    // unbind works only once; a second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlow = null;
  }
}
