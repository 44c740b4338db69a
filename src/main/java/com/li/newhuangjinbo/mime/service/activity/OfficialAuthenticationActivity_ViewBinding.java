/*
 * Binds the views of the official authentication screen's layout into fields of the target
 * activity and sends clicks on sixteen of them to the target's single onViewClicked handler. The
 * two-argument constructor looks up each required view by id under the source view and casts it to
 * the field's type. For each clickable view it also keeps the view in a private field and attaches
 * a debouncing listener. unbind reverses this: it clears all thirty-two target fields, detaches
 * every listener and drops the stored views, and can succeed only once per binding.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

/**
 * Holds the binding state between the constructor and unbind; a target may have at most one live
 * binding of this kind.
 */
public class OfficialAuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null and uses that to reject a second
   * call.
   */
  private OfficialAuthenticationActivity target;

  /**
   * Each viewN field keeps one view that received a click listener, so unbind can detach that
   * listener without searching the tree again; non-clickable views get no such field.
   */
  private View view2131297632;

  private View view2131297631;

  private View view2131297634;

  private View view2131297633;

  private View view2131297636;

  private View view2131297635;

  private View view2131297640;

  private View view2131297648;

  private View view2131297655;

  private View view2131297641;

  private View view2131297639;

  private View view2131297652;

  private View view2131297654;

  private View view2131297653;

  private View view2131297656;

  private View view2131297649;

  @UiThread
  public OfficialAuthenticationActivity_ViewBinding(OfficialAuthenticationActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; each required lookup throws if its id is not in that tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficialAuthenticationActivity_ViewBinding(final OfficialAuthenticationActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for every clickable view: the view is first found untyped so it can
    // be stored and given a listener, then cast for the typed field.
    View view;
    target.officialPhotoLayoutZZ = Utils.findRequiredViewAsType(source, R.id.official_photo_layoutZZ, "field 'officialPhotoLayoutZZ'", RelativeLayout.class);
    target.officialPhotoLayoutSW = Utils.findRequiredViewAsType(source, R.id.official_photo_layoutSW, "field 'officialPhotoLayoutSW'", RelativeLayout.class);
    target.officialPhotoLayoutSQ = Utils.findRequiredViewAsType(source, R.id.official_photo_layoutSQ, "field 'officialPhotoLayoutSQ'", RelativeLayout.class);
    // The quoted description is only used in the exception message when the id is missing or the
    // cast fails, naming both the field and the handler that needed it.
    view = Utils.findRequiredView(source, R.id.official_check1_yes, "field 'officialCheck1Yes' and method 'onViewClicked'");
    target.officialCheck1Yes = Utils.castView(view, R.id.official_check1_yes, "field 'officialCheck1Yes'", CheckBox.class);
    // Stored before the listener is set, so unbind can always reach every view that got a
    // listener.
    view2131297632 = view;
    // DebouncingOnClickListener shares one enabled flag across all such listeners and re-arms it
    // with a post to the main thread, so a second tap on any bound view before that post runs is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same handler, so onViewClicked must tell them apart by
        // the id of the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.official_check1_no, "field 'officialCheck1No' and method 'onViewClicked'");
    target.officialCheck1No = Utils.castView(view, R.id.official_check1_no, "field 'officialCheck1No'", CheckBox.class);
    view2131297631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.official_check2_yes, "field 'officialCheck2Yes' and method 'onViewClicked'");
    target.officialCheck2Yes = Utils.castView(view, R.id.official_check2_yes, "field 'officialCheck2Yes'", CheckBox.class);
    view2131297634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.official_check2_no, "field 'officialCheck2No' and method 'onViewClicked'");
    target.officialCheck2No = Utils.castView(view, R.id.official_check2_no, "field 'officialCheck2No'", CheckBox.class);
    view2131297633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.official_check3_yes, "field 'officialCheck3Yes' and method 'onViewClicked'");
    target.officialCheck3Yes = Utils.castView(view, R.id.official_check3_yes, "field 'officialCheck3Yes'", CheckBox.class);
    view2131297636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.official_check3_no, "field 'officialCheck3No' and method 'onViewClicked'");
    target.officialCheck3No = Utils.castView(view, R.id.official_check3_no, "field 'officialCheck3No'", CheckBox.class);
    view2131297635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The six image views from here on follow the same pattern as the check boxes: a stored view
    // plus a listener into onViewClicked.
    view = Utils.findRequiredView(source, R.id.official_first_img, "field 'officialFirstImg' and method 'onViewClicked'");
    target.officialFirstImg = Utils.castView(view, R.id.official_first_img, "field 'officialFirstImg'", ImageView.class);
    view2131297640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.official_second_img, "field 'officialSecondImg' and method 'onViewClicked'");
    target.officialSecondImg = Utils.castView(view, R.id.official_second_img, "field 'officialSecondImg'", ImageView.class);
    view2131297648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.official_third_img, "field 'officialThirdImg' and method 'onViewClicked'");
    target.officialThirdImg = Utils.castView(view, R.id.official_third_img, "field 'officialThirdImg'", ImageView.class);
    view2131297655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.official_fourth_img, "field 'officialFourthImg' and method 'onViewClicked'");
    target.officialFourthImg = Utils.castView(view, R.id.official_fourth_img, "field 'officialFourthImg'", ImageView.class);
    view2131297641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.official_fifth_img, "field 'officialFifthImg' and method 'onViewClicked'");
    target.officialFifthImg = Utils.castView(view, R.id.official_fifth_img, "field 'officialFifthImg'", ImageView.class);
    view2131297639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.official_sixth_img, "field 'officialSixthImg' and method 'onViewClicked'");
    target.officialSixthImg = Utils.castView(view, R.id.official_sixth_img, "field 'officialSixthImg'", ImageView.class);
    view2131297652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The check box is bound without a listener; only the text next to it is clickable, and its
    // checked state is left for the activity to read.
    target.officialCheckXy = Utils.findRequiredViewAsType(source, R.id.official_check_xy, "field 'officialCheckXy'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.official_text_xy, "field 'officialTextXy' and method 'onViewClicked'");
    target.officialTextXy = Utils.castView(view, R.id.official_text_xy, "field 'officialTextXy'", TextView.class);
    view2131297654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.official_submit, "field 'officialSubmit' and method 'onViewClicked'");
    target.officialSubmit = Utils.castView(view, R.id.official_submit, "field 'officialSubmit'", Button.class);
    view2131297653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text is display-only; clicks are taken by the surrounding officialTrade layout bound
    // below.
    target.officialTradeText = Utils.findRequiredViewAsType(source, R.id.official_trade_text, "field 'officialTradeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.official_trade, "field 'officialTrade' and method 'onViewClicked'");
    target.officialTrade = Utils.castView(view, R.id.official_trade, "field 'officialTrade'", RelativeLayout.class);
    view2131297656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only text; the clickable row is officialShopLocation, bound next.
    target.officialShopLocationText = Utils.findRequiredViewAsType(source, R.id.official_shop_location_text, "field 'officialShopLocationText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.official_shop_location, "field 'officialShopLocation' and method 'onViewClicked'");
    target.officialShopLocation = Utils.castView(view, R.id.official_shop_location, "field 'officialShopLocation'", RelativeLayout.class);
    view2131297649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text inputs and the two layouts below are bound with no listeners, only so the activity
    // can read or show and hide them.
    target.officialMyName = Utils.findRequiredViewAsType(source, R.id.official_my_name, "field 'officialMyName'", EditText.class);
    target.officialCardNum = Utils.findRequiredViewAsType(source, R.id.official_card_num, "field 'officialCardNum'", EditText.class);
    target.officialCompanyName = Utils.findRequiredViewAsType(source, R.id.official_company_name, "field 'officialCompanyName'", EditText.class);
    target.officialYyCard = Utils.findRequiredViewAsType(source, R.id.official_yy_card, "field 'officialYyCard'", EditText.class);
    target.officialYyAddress = Utils.findRequiredViewAsType(source, R.id.official_yy_address, "field 'officialYyAddress'", EditText.class);
    target.officialShopName = Utils.findRequiredViewAsType(source, R.id.official_shop_name, "field 'officialShopName'", EditText.class);
    target.officialMinuteAddress = Utils.findRequiredViewAsType(source, R.id.official_minute_address, "field 'officialMinuteAddress'", EditText.class);
    target.officialYyPhone = Utils.findRequiredViewAsType(source, R.id.official_yy_phone, "field 'officialYyPhone'", EditText.class);
    target.lin_legalperson = Utils.findRequiredViewAsType(source, R.id.lin_legalperson, "field 'lin_legalperson'", LinearLayout.class);
    target.lin_idnumber = Utils.findRequiredViewAsType(source, R.id.lin_idnumber, "field 'lin_idnumber'", LinearLayout.class);
  }

  /**
   * Must run at most once per binding, on the main thread, after which the activity's bound fields
   * are null and must not be used.
   */
  @Override
  @CallSuper
  public void unbind() {
    OfficialAuthenticationActivity target = this.target;
    // A second call lands here because the first one cleared target, so double unbinding fails
    // loudly instead of quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even if a later step throws, the binding already counts as
    // released.
    this.target = null;

    // Nulling the fields drops the activity's strong references to its views, so code that runs
    // after unbind must check them or not touch them.
    target.officialPhotoLayoutZZ = null;
    target.officialPhotoLayoutSW = null;
    target.officialPhotoLayoutSQ = null;
    target.officialCheck1Yes = null;
    target.officialCheck1No = null;
    target.officialCheck2Yes = null;
    target.officialCheck2No = null;
    target.officialCheck3Yes = null;
    target.officialCheck3No = null;
    target.officialFirstImg = null;
    target.officialSecondImg = null;
    target.officialThirdImg = null;
    target.officialFourthImg = null;
    target.officialFifthImg = null;
    target.officialSixthImg = null;
    target.officialCheckXy = null;
    target.officialTextXy = null;
    target.officialSubmit = null;
    target.officialTradeText = null;
    target.officialTrade = null;
    target.officialShopLocationText = null;
    target.officialShopLocation = null;
    target.officialMyName = null;
    target.officialCardNum = null;
    target.officialCompanyName = null;
    target.officialYyCard = null;
    target.officialYyAddress = null;
    target.officialShopName = null;
    target.officialMinuteAddress = null;
    target.officialYyPhone = null;
    target.lin_legalperson = null;
    target.lin_idnumber = null;

    // Each listener captures the target, so removing it breaks the view-to-activity reference; the
    // view field is nulled right after so the binding keeps no views either.
    view2131297632.setOnClickListener(null);
    view2131297632 = null;
    view2131297631.setOnClickListener(null);
    view2131297631 = null;
    view2131297634.setOnClickListener(null);
    view2131297634 = null;
    view2131297633.setOnClickListener(null);
    view2131297633 = null;
    view2131297636.setOnClickListener(null);
    view2131297636 = null;
    view2131297635.setOnClickListener(null);
    view2131297635 = null;
    view2131297640.setOnClickListener(null);
    view2131297640 = null;
    view2131297648.setOnClickListener(null);
    view2131297648 = null;
    view2131297655.setOnClickListener(null);
    view2131297655 = null;
    view2131297641.setOnClickListener(null);
    view2131297641 = null;
    view2131297639.setOnClickListener(null);
    view2131297639 = null;
    view2131297652.setOnClickListener(null);
    view2131297652 = null;
    view2131297654.setOnClickListener(null);
    view2131297654 = null;
    view2131297653.setOnClickListener(null);
    view2131297653 = null;
    view2131297656.setOnClickListener(null);
    view2131297656 = null;
    view2131297649.setOnClickListener(null);
    view2131297649 = null;
  }
}
