/*
 * Binds ShortVideoPublishActivity's views from a root view with Butter Knife. Each view is looked
 * up by id and cast into the activity's field. Six of them also get a debouncing click listener
 * that forwards to target.onClick. The constructor has to run before the activity reads those
 * fields. unbind nulls the fields, detaches the six listeners and may run only once.
 */
package com.li.newhuangjinbo.shortvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.widget.GradientTextView;

public class ShortVideoPublishActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null here means the bindings are already cleared.
   */
  private ShortVideoPublishActivity target;

  /**
   * The six clickable views are kept in this object as well, because unbind nulls the activity's
   * fields before it detaches the listeners and so cannot reach the views through them.
   */
  private View viewTvPublish;
  private View viewRedPackage;
  private View viewTvAddCover;
  private View viewIvRedPackage;
  private View viewPrepareLiveLableTv;
  private View viewPrepareLiveGoodsTv;

  @UiThread
  public ShortVideoPublishActivity_ViewBinding(ShortVideoPublishActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoPublishActivity_ViewBinding(final ShortVideoPublishActivity target, View source) {
    this.target = target;

    View view;
    // A "required" lookup fails when the id is absent or the view has another type; the quoted
    // text names the field in that failure.
    target.mEdtInput = Utils.findRequiredViewAsType(source, R.id.et_scripte, "field 'mEdtInput'", EditText.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    // Looked up as a plain View first, so the same reference can be cast into the field and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onClick'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    viewTvPublish = view;
    // A debouncing listener drops a click that arrives too soon after another one, so a quick
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onClick, which has to tell the views apart by the View
        // it is given.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_cover, "field 'tvAddCover' and method 'onClick'");
    target.tvAddCover = Utils.castView(view, R.id.tv_add_cover, "field 'tvAddCover'", TextView.class);
    viewTvAddCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCountTcvideo = Utils.findRequiredViewAsType(source, R.id.tv_count_tcvideo, "field 'tvCountTcvideo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.red_package, "field 'redPackage' and method 'onClick'");
    target.redPackage = Utils.castView(view, R.id.red_package, "field 'redPackage'", GradientTextView.class);
    viewRedPackage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_red_package, "field 'ivRedPackage' and method 'onClick'");
    target.ivRedPackage = Utils.castView(view, R.id.iv_red_package, "field 'ivRedPackage'", ImageView.class);
    viewIvRedPackage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.prepare_live_goods_tv, "field 'prepareLiveGoodsTv' and method 'onClick'");
    target.prepareLiveGoodsTv = Utils.castView(view, R.id.prepare_live_goods_tv, "field 'prepareLiveGoodsTv'", TextView.class);
    viewPrepareLiveGoodsTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.prepare_live_lable_tv, "field 'prepareLiveLableTv' and method 'onClick'");
    target.prepareLiveLableTv = Utils.castView(view, R.id.prepare_live_lable_tv, "field 'prepareLiveLableTv'", TextView.class);
    viewPrepareLiveLableTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox is bound without a listener, so unbind only has to null its field.
    target.cb_choose = Utils.findRequiredViewAsType(source, R.id.cb_choose, "field 'cb_choose'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoPublishActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtInput = null;
    target.cover = null;
    target.tvPublish = null;
    target.tvAddCover = null;
    target.tvCountTcvideo = null;
    target.redPackage = null;
    target.ivRedPackage = null;
    target.prepareLiveGoodsTv = null;
    target.prepareLiveLableTv = null;
    target.cb_choose = null;

    // The anonymous listeners capture the final target, so removing them stops the views from
    // keeping a reference to the activity.
    viewTvPublish.setOnClickListener(null);
    viewTvPublish = null;
    viewRedPackage.setOnClickListener(null);
    viewRedPackage = null;
    viewTvAddCover.setOnClickListener(null);
    viewTvAddCover = null;
    viewIvRedPackage.setOnClickListener(null);
    viewIvRedPackage = null;
    viewPrepareLiveLableTv.setOnClickListener(null);
    viewPrepareLiveLableTv = null;
    viewPrepareLiveGoodsTv.setOnClickListener(null);
    viewPrepareLiveGoodsTv = null;
  }
}
