/*
 * Wires a MineFragment to its inflated layout. The constructor looks up views by resource id in
 * source, stores typed references in the fragment's fields, and attaches a debounced click
 * listener to 29 views, all of which forward to the one target.onClick(View). Those same 29 views
 * are also kept in this object's private View fields, so unbind() can detach their listeners even
 * where the fragment has no field for the view. Construction must happen after the layout exists
 * and before the fragment reads any bound field. unbind() reverses both steps and can run only
 * once per instance.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Holds the fragment and the click-bound views from construction until unbind(); one instance
 * serves one inflation of the layout.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is null after unbind(), which is how a repeated
   * unbind() is detected.
   */
  private MineFragment target;

  /**
   * Each private View field from here down holds one click-bound view, kept only so unbind() can
   * remove its listener later; there are 29 of them, one per setOnClickListener call below.
   */
  private View meMeOrderMoreView;

  private View mineGhLayView;

  private View rbShenQingRenZhengView;

  private View mineCommerceLiveView;

  private View mineSignedLiveView;

  private View mineBusinessInviteView;

  private View mineMineIncomeView;

  private View rbShenQingShangJiaView;

  private View meLevelShuomingView;

  private View meLevelRuleView;

  private View rbJinbiChongzhiView;

  private View rbYouhuiquanView;

  private View rbMeDingyueView;

  private View rbHuafeiView;

  private View rbXiazaiView;

  private View rlSettingView;

  private View llGuanzhuView;

  private View llFensiView;

  private View llJdView;

  private View llJbView;

  private View llShoucangView;

  private View llAddressBookView;

  private View meWaitPaymentRbView;

  private View meWaitDelgoodsRbView;

  private View meWaitPutgoodsRbView;

  private View meWaitEvaRbView;

  private View meWaitSaleRbView;

  private View rbJinbiTixianView;

  private View rbJxdLayView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for every click binding, so each listener anonymous class captures target rather than
    // this local.
    View view;
    // findRequiredViewAsType both finds and casts, so a view of another class throws here instead
    // of leaving a wrong-typed field.
    target.iv_circle_img = Utils.findRequiredViewAsType(source, R.id.iv_circle_img, "field 'iv_circle_img'", ImageView.class);
    target.tvNameMine = Utils.findRequiredViewAsType(source, R.id.tv_name_mine, "field 'tvNameMine'", TextView.class);
    target.tvGoldNum = Utils.findRequiredViewAsType(source, R.id.tv_jb, "field 'tvGoldNum'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.ivBackimg = Utils.findRequiredViewAsType(source, R.id.iv_backimg, "field 'ivBackimg'", ImageView.class);
    target.tvGoldBeanNum = Utils.findRequiredViewAsType(source, R.id.tv_jd, "field 'tvGoldBeanNum'", TextView.class);
    // The description names both the field and onClick, so a missing me_me_order_more reports that
    // both bindings failed.
    view = Utils.findRequiredView(source, R.id.me_me_order_more, "field 'me_me_order_more' and method 'onClick'");
    // castView reuses the view already found, with no second lookup, and throws if it is not an
    // AutoRelativeLayout.
    target.me_me_order_more = Utils.castView(view, R.id.me_me_order_more, "field 'me_me_order_more'", AutoRelativeLayout.class);
    // Kept separately so unbind() can clear the listener after the fragment's field has been
    // nulled.
    meMeOrderMoreView = view;
    // The debounce flag in DebouncingOnClickListener is shared by every instance and re-enabled by
    // a post to the main thread. A double tap, or taps on two bound views in the same frame,
    // therefore reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the tapped view itself, so onClick must tell the 29 sources apart by id. For
        // example, a tap on the settings row arrives with clicked.getId() equal to
        // R.id.rl_setting.
        target.onClick(clicked);
      }
    });
    // Display-only bindings like this get no listener and no private View copy; unbind() only
    // nulls the fragment's field.
    target.ll_my_level = Utils.findRequiredViewAsType(source, R.id.ll_my_level, "field 'll_my_level'", AutoLinearLayout.class);
    target.iv_vlevel = Utils.findRequiredViewAsType(source, R.id.iv_vlevel, "field 'iv_vlevel'", ImageView.class);
    // findRequiredView without a type keeps itemMeJyPro as a plain View, so any View subclass in
    // the layout is accepted.
    target.itemMeJyPro = Utils.findRequiredView(source, R.id.item_me_jy_pro, "field 'itemMeJyPro'");
    target.itemMeJyProFinish = Utils.findRequiredView(source, R.id.item_me_jy_pro_finish, "field 'itemMeJyProFinish'");
    target.tvLevelNext = Utils.findRequiredViewAsType(source, R.id.tv_level_next, "field 'tvLevelNext'", TextView.class);
    target.itemMeJyGrade = Utils.findRequiredViewAsType(source, R.id.item_me_jy_grade, "field 'itemMeJyGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_gh_lay, "field 'mineGhLay' and method 'onClick'");
    // mineGhLay receives the found View unchanged, with no castView, unlike the other
    // field-plus-click bindings.
    target.mineGhLay = view;
    mineGhLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_shenqing_renzheng, "field 'rbShenQingRenZheng' and method 'onClick'");
    target.rbShenQingRenZheng = Utils.castView(view, R.id.rb_shenqing_renzheng, "field 'rbShenQingRenZheng'", RelativeLayout.class);
    rbShenQingRenZhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_commerce_live, "field 'mineCommerceLive' and method 'onClick'");
    target.mineCommerceLive = Utils.castView(view, R.id.mine_commerce_live, "field 'mineCommerceLive'", RelativeLayout.class);
    mineCommerceLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_signed_live, "field 'mineSignedLive' and method 'onClick'");
    target.mineSignedLive = Utils.castView(view, R.id.mine_signed_live, "field 'mineSignedLive'", RelativeLayout.class);
    mineSignedLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_business_invite, "field 'mineBusinessInvite' and method 'onClick'");
    target.mineBusinessInvite = Utils.castView(view, R.id.mine_business_invite, "field 'mineBusinessInvite'", RelativeLayout.class);
    mineBusinessInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_mine_income, "field 'mineMineIncome' and method 'onClick'");
    target.mineMineIncome = Utils.castView(view, R.id.mine_mine_income, "field 'mineMineIncome'", RelativeLayout.class);
    mineMineIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_shenqing_shangjia, "field 'rbShengQingShangJia' and method 'onClick'");
    target.rbShengQingShangJia = Utils.castView(view, R.id.rb_shenqing_shangjia, "field 'rbShengQingShangJia'", RelativeLayout.class);
    rbShenQingShangJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These order-related views are only displayed, so they appear in unbind()'s field clearing
    // but not in its listener clearing.
    target.meOrderFilpper = Utils.findRequiredViewAsType(source, R.id.me_order_filpper, "field 'meOrderFilpper'", ViewFlipper.class);
    target.meOrderWlLay = Utils.findRequiredViewAsType(source, R.id.me_order_wl_lay, "field 'meOrderWlLay'", RelativeLayout.class);
    target.meWaitPaymentNum = Utils.findRequiredViewAsType(source, R.id.me_wait_payment_num, "field 'meWaitPaymentNum'", TextView.class);
    target.meWaitDelgoodsNum = Utils.findRequiredViewAsType(source, R.id.me_wait_delgoods_num, "field 'meWaitDelgoodsNum'", TextView.class);
    target.meWaitPutgoodsNum = Utils.findRequiredViewAsType(source, R.id.me_wait_putgoods_num, "field 'meWaitPutgoodsNum'", TextView.class);
    target.meWaitEvaNum = Utils.findRequiredViewAsType(source, R.id.me_wait_eva_num, "field 'meWaitEvaNum'", TextView.class);
    target.meWaitSaleNum = Utils.findRequiredViewAsType(source, R.id.me_wait_sale_num, "field 'meWaitSaleNum'", TextView.class);
    // Click-only binding: the fragment gets no field, so meLevelShuomingView is the only reference
    // unbind() has for removing this listener.
    view = Utils.findRequiredView(source, R.id.me_level_shuoming, "method 'onClick'");
    meLevelShuomingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_level_rule, "method 'onClick'");
    meLevelRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The same click-only pattern repeats through rb_jxd_lay. Each view needs only its id in the
    // layout; its handling lives entirely in the fragment's onClick.
    view = Utils.findRequiredView(source, R.id.rb_jinbi_chongzhi, "method 'onClick'");
    rbJinbiChongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_youhuiquan, "method 'onClick'");
    rbYouhuiquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_me_dingyue, "method 'onClick'");
    rbMeDingyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_huafei, "method 'onClick'");
    rbHuafeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_xiazai, "method 'onClick'");
    rbXiazaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onClick'");
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guanzhu, "method 'onClick'");
    llGuanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fensi, "method 'onClick'");
    llFensiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jd, "method 'onClick'");
    llJdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jb, "method 'onClick'");
    llJbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shoucang, "method 'onClick'");
    llShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address_book, "method 'onClick'");
    llAddressBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The five me_wait_*_rb views are separate click targets from the me_wait_*_num text views
    // bound earlier; the num views get no listener.
    view = Utils.findRequiredView(source, R.id.me_wait_payment_rb, "method 'onClick'");
    meWaitPaymentRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_wait_delgoods_rb, "method 'onClick'");
    meWaitDelgoodsRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_wait_putgoods_rb, "method 'onClick'");
    meWaitPutgoodsRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_wait_eva_rb, "method 'onClick'");
    meWaitEvaRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_wait_sale_rb, "method 'onClick'");
    meWaitSaleRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_jinbi_tixian, "method 'onClick'");
    rbJinbiTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Final binding. If any earlier lookup threw, the views before it keep their fields and
    // listeners, because the constructor does not undo partial work.
    view = Utils.findRequiredView(source, R.id.rb_jxd_lay, "method 'onClick'");
    rbJxdLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so this.target can be nulled first, while the fields below are still
    // cleared through the copy.
    MineFragment target = this.target;
    // A second call finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to this view tree, so the fragment can
    // outlive its views without holding them.
    target.iv_circle_img = null;
    target.tvNameMine = null;
    target.tvGoldNum = null;
    target.tvFollow = null;
    target.tvFans = null;
    target.tvCollect = null;
    target.ivBackimg = null;
    target.tvGoldBeanNum = null;
    target.me_me_order_more = null;
    target.ll_my_level = null;
    target.iv_vlevel = null;
    target.itemMeJyPro = null;
    target.itemMeJyProFinish = null;
    target.tvLevelNext = null;
    target.itemMeJyGrade = null;
    target.mineGhLay = null;
    target.rbShenQingRenZheng = null;
    target.mineCommerceLive = null;
    target.mineSignedLive = null;
    target.mineBusinessInvite = null;
    target.mineMineIncome = null;
    target.rbShengQingShangJia = null;
    target.meOrderFilpper = null;
    target.meOrderWlLay = null;
    target.meWaitPaymentNum = null;
    target.meWaitDelgoodsNum = null;
    target.meWaitPutgoodsNum = null;
    target.meWaitEvaNum = null;
    target.meWaitSaleNum = null;

    // Removing each listener drops the anonymous listener that captured target, so the views no
    // longer reach the fragment. The private field is then nulled as well.
    meMeOrderMoreView.setOnClickListener(null);
    meMeOrderMoreView = null;
    mineGhLayView.setOnClickListener(null);
    mineGhLayView = null;
    rbShenQingRenZhengView.setOnClickListener(null);
    rbShenQingRenZhengView = null;
    mineCommerceLiveView.setOnClickListener(null);
    mineCommerceLiveView = null;
    mineSignedLiveView.setOnClickListener(null);
    mineSignedLiveView = null;
    mineBusinessInviteView.setOnClickListener(null);
    mineBusinessInviteView = null;
    mineMineIncomeView.setOnClickListener(null);
    mineMineIncomeView = null;
    rbShenQingShangJiaView.setOnClickListener(null);
    rbShenQingShangJiaView = null;
    meLevelShuomingView.setOnClickListener(null);
    meLevelShuomingView = null;
    meLevelRuleView.setOnClickListener(null);
    meLevelRuleView = null;
    rbJinbiChongzhiView.setOnClickListener(null);
    rbJinbiChongzhiView = null;
    rbYouhuiquanView.setOnClickListener(null);
    rbYouhuiquanView = null;
    rbMeDingyueView.setOnClickListener(null);
    rbMeDingyueView = null;
    rbHuafeiView.setOnClickListener(null);
    rbHuafeiView = null;
    rbXiazaiView.setOnClickListener(null);
    rbXiazaiView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
    llGuanzhuView.setOnClickListener(null);
    llGuanzhuView = null;
    llFensiView.setOnClickListener(null);
    llFensiView = null;
    llJdView.setOnClickListener(null);
    llJdView = null;
    llJbView.setOnClickListener(null);
    llJbView = null;
    llShoucangView.setOnClickListener(null);
    llShoucangView = null;
    llAddressBookView.setOnClickListener(null);
    llAddressBookView = null;
    meWaitPaymentRbView.setOnClickListener(null);
    meWaitPaymentRbView = null;
    meWaitDelgoodsRbView.setOnClickListener(null);
    meWaitDelgoodsRbView = null;
    meWaitPutgoodsRbView.setOnClickListener(null);
    meWaitPutgoodsRbView = null;
    meWaitEvaRbView.setOnClickListener(null);
    meWaitEvaRbView = null;
    meWaitSaleRbView.setOnClickListener(null);
    meWaitSaleRbView = null;
    rbJinbiTixianView.setOnClickListener(null);
    rbJinbiTixianView = null;
    // The last of the 29 listener removals; any of these private fields being null would throw
    // here, so unbind() relies on the constructor having completed.
    rbJxdLayView.setOnClickListener(null);
    rbJxdLayView = null;
  }
}
