/*
 * Binds the five views of a manager row holder, namely head image, name, sex icon, level icon and
 * level text, from the inflated row, and nulls them on unbind. Each lookup throws with the field
 * named if its id is missing or the view has a different type. unbind works once; a second call
 * throws IllegalStateException because the target reference is cleared before the fields.
 */
package com.li.newhuangjinbo.live.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class ManagerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ManagerListAdapter.ViewHolder target;

  @UiThread
  public ManagerListAdapter$ViewHolder_ViewBinding(ManagerListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvManagerName = Utils.findRequiredViewAsType(source, R.id.tv_manager_name, "field 'tvManagerName'", TextView.class);
    target.ivManagerSex = Utils.findRequiredViewAsType(source, R.id.iv_manager_sex, "field 'ivManagerSex'", ImageView.class);
    target.ivManagerLevel = Utils.findRequiredViewAsType(source, R.id.iv_manager_level, "field 'ivManagerLevel'", ImageView.class);
    target.tvManagerLevel = Utils.findRequiredViewAsType(source, R.id.tv_manager_level, "field 'tvManagerLevel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any repeated unbind stops at the check above.
    this.target = null;

    target.ivHead = null;
    target.tvManagerName = null;
    target.ivManagerSex = null;
    target.ivManagerLevel = null;
    target.tvManagerLevel = null;
  }
}
