/*
 * Wires InComeActivity's layout to its fields. The constructor looks up each required view under a
 * root view and casts it into the matching target field. Five views (back, withdraw and the three
 * category layouts) also get a debounced click listener, and all five listeners forward to the one
 * onViewClicked handler. Those five views are kept in private fields so that unbind can detach
 * their listeners. unbind must follow the constructor and works only once: it nulls every bound
 * field and listener, and a second call throws.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class InComeActivity_ViewBinding implements Unbinder {
  private InComeActivity target;

  /**
   * Clickable views held only so unbind can remove their listeners. Each is set when its listener
   * is registered in the constructor and nulled in unbind.
   */
  private View view2131296851;

  private View view2131296881;

  private View view2131296867;

  private View view2131296869;

  private View view2131296871;

  @UiThread
  public InComeActivity_ViewBinding(InComeActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InComeActivity_ViewBinding(final InComeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source. The description string only
    // goes into that error message.
    view = Utils.findRequiredView(source, R.id.income_back, "field 'incomeBack' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a layout change to another widget
    // type fails here at bind time.
    target.incomeBack = Utils.castView(view, R.id.income_back, "field 'incomeBack'", ImageView.class);
    view2131296851 = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this handler, so the activity must tell them apart from
        // the passed view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.income_withdraw_cash, "field 'incomeWithdrawCash' and method 'onViewClicked'");
    target.incomeWithdrawCash = Utils.castView(view, R.id.income_withdraw_cash, "field 'incomeWithdrawCash'", TextView.class);
    view2131296881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three text views are bound without a listener, so unbind only has to null their
    // fields.
    target.incomeLayoutAllText = Utils.findRequiredViewAsType(source, R.id.income_layout_all_text, "field 'incomeLayoutAllText'", TextView.class);
    target.incomeLayoutLiveText = Utils.findRequiredViewAsType(source, R.id.income_layout_live_text, "field 'incomeLayoutLiveText'", TextView.class);
    target.incomeLayoutVideoText = Utils.findRequiredViewAsType(source, R.id.income_layout_video_text, "field 'incomeLayoutVideoText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.income_layout_all, "field 'incomeLayoutAll' and method 'onViewClicked'");
    target.incomeLayoutAll = Utils.castView(view, R.id.income_layout_all, "field 'incomeLayoutAll'", LinearLayout.class);
    view2131296867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.income_layout_live, "field 'incomeLayoutLive' and method 'onViewClicked'");
    target.incomeLayoutLive = Utils.castView(view, R.id.income_layout_live, "field 'incomeLayoutLive'", LinearLayout.class);
    view2131296869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.income_layout_video, "field 'incomeLayoutVideo' and method 'onViewClicked'");
    target.incomeLayoutVideo = Utils.castView(view, R.id.income_layout_video, "field 'incomeLayoutVideo'", LinearLayout.class);
    view2131296871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining text fields are display-only, looked up and cast in one call each; a missing
    // id or wrong type throws just like the clickable views.
    target.incomeFrameLayout = Utils.findRequiredViewAsType(source, R.id.income_frameLayout, "field 'incomeFrameLayout'", FrameLayout.class);
    target.incomeYesterdayMoney = Utils.findRequiredViewAsType(source, R.id.income_yesterday_money, "field 'incomeYesterdayMoney'", TextView.class);
    target.incomeAllMoney = Utils.findRequiredViewAsType(source, R.id.income_all_money, "field 'incomeAllMoney'", TextView.class);
    target.incomeAllFlow = Utils.findRequiredViewAsType(source, R.id.income_all_flow, "field 'incomeAllFlow'", TextView.class);
    target.incomeLiveFlow = Utils.findRequiredViewAsType(source, R.id.income_live_flow, "field 'incomeLiveFlow'", TextView.class);
    target.incomeVideoFlow = Utils.findRequiredViewAsType(source, R.id.income_video_flow, "field 'incomeVideoFlow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field first makes a second unbind throw instead
    // of clearing an already cleared activity.
    InComeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views once the bindings end.
    target.incomeBack = null;
    target.incomeWithdrawCash = null;
    target.incomeLayoutAllText = null;
    target.incomeLayoutLiveText = null;
    target.incomeLayoutVideoText = null;
    target.incomeLayoutAll = null;
    target.incomeLayoutLive = null;
    target.incomeLayoutVideo = null;
    target.incomeFrameLayout = null;
    target.incomeYesterdayMoney = null;
    target.incomeAllMoney = null;
    target.incomeAllFlow = null;
    target.incomeLiveFlow = null;
    target.incomeVideoFlow = null;

    // Listeners are removed before the view references are dropped, because each anonymous
    // listener captures target and would otherwise stay attached to the view.
    view2131296851.setOnClickListener(null);
    view2131296851 = null;
    view2131296881.setOnClickListener(null);
    view2131296881 = null;
    view2131296867.setOnClickListener(null);
    view2131296867 = null;
    view2131296869.setOnClickListener(null);
    view2131296869 = null;
    view2131296871.setOnClickListener(null);
    view2131296871 = null;
  }
}
