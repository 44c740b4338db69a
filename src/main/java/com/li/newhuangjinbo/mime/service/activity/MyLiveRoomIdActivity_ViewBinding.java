/*
 * Finds the CustomEditText with id et_nickroomid_content, stores it in MyLiveRoomIdActivity's
 * etNickroomidContent field, and nulls that field again on unbind.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.custom.CustomEditText;

public class MyLiveRoomIdActivity_ViewBinding implements Unbinder {
  private MyLiveRoomIdActivity target;

  @UiThread
  public MyLiveRoomIdActivity_ViewBinding(MyLiveRoomIdActivity target) {
    // The root is the window's decor view, so the activity's content view must already be in place
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLiveRoomIdActivity_ViewBinding(MyLiveRoomIdActivity target, View source) {
    this.target = target;

    target.etNickroomidContent = Utils.findRequiredViewAsType(source, R.id.et_nickroomid_content, "field 'etNickroomidContent'", CustomEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLiveRoomIdActivity target = this.target;
    // Guards against a second unbind, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNickroomidContent = null;
  }
}
