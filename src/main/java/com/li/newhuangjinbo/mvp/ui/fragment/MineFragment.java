/*
 * Shows the signed-in user's profile page, first from values cached in the GOLDLIVING shared
 * preferences and then from server data the presenter delivers through the IMineFragment
 * callbacks. getMyPageInfo writes the fresh values back to preferences, stores the auth status
 * that onClick uses to gate the certification, merchant, live and invite entries, and requests
 * level data, which resLevelInfo turns into a progress bar. Order tracking flows from
 * setOrderList, through one getOrderInfo request per order, into setOrderInfo, which adds a card
 * to the flipper; tapping a card opens the shared dialog built in showShioWl. setOrderNum fills
 * the five order badges, and onError handles the disabled-account code by wiping the session and
 * returning to login.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseFragment;
import com.li.newhuangjinbo.login.ui.LoginActivity;
import com.li.newhuangjinbo.mime.service.activity.ActPhoneFriend;
import com.li.newhuangjinbo.mime.service.activity.ApplyAnchorFir;
import com.li.newhuangjinbo.mime.service.activity.ApplyMerchantActivity;
import com.li.newhuangjinbo.mime.service.activity.BindPhoneActivity;
import com.li.newhuangjinbo.mime.service.activity.BusinessInviteActivity;
import com.li.newhuangjinbo.mime.service.activity.BusinessInviteOkActivity;
import com.li.newhuangjinbo.mime.service.activity.CollectActivity;
import com.li.newhuangjinbo.mime.service.activity.CommerceLiveActivity;
import com.li.newhuangjinbo.mime.service.activity.ConcerActivity;
import com.li.newhuangjinbo.mime.service.activity.FansActivity;
import com.li.newhuangjinbo.mime.service.activity.GoldBeansRechargeActivity;
import com.li.newhuangjinbo.mime.service.activity.GoldBeansRechargeRecordActivity;
import com.li.newhuangjinbo.mime.service.activity.GoldDouRecordActivity;
import com.li.newhuangjinbo.mime.service.activity.InComeActivity;
import com.li.newhuangjinbo.mime.service.activity.LevelRuleActivity;
import com.li.newhuangjinbo.mime.service.activity.LiveAdvanceActivity;
import com.li.newhuangjinbo.mime.service.activity.MyLevelActivity;
import com.li.newhuangjinbo.mime.service.activity.MyOrderActivity;
import com.li.newhuangjinbo.mime.service.activity.MywhiteAccountActivity;
import com.li.newhuangjinbo.mime.service.activity.SettingActivity;
import com.li.newhuangjinbo.mime.service.activity.ShopAuthenticationActivity;
import com.li.newhuangjinbo.mime.service.activity.SignedLiveActivity;
import com.li.newhuangjinbo.mime.service.entity.LevelInfo;
import com.li.newhuangjinbo.mime.service.entity.MyOrderBean;
import com.li.newhuangjinbo.mime.service.entity.MyOrderNum;
import com.li.newhuangjinbo.mime.service.entity.MyOrderWlBean;
import com.li.newhuangjinbo.mvp.Iview.IMineFragment;
import com.li.newhuangjinbo.mvp.adapter.MineShopWlAdapater;
import com.li.newhuangjinbo.mvp.moudle.CheckAuthBean;
import com.li.newhuangjinbo.mvp.moudle.MyPageInfoBean;
import com.li.newhuangjinbo.mvp.presenter.MineFragmentPresenter;
import com.li.newhuangjinbo.rongImlib.LiveKit;
import com.li.newhuangjinbo.util.DialogUtils;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.util.GoodWlState;
import com.li.newhuangjinbo.util.JsonUtils;
import com.li.newhuangjinbo.util.StringUtils;
import com.li.newhuangjinbo.views.jxd.WebViewActivity;
import com.li.newhuangjinbo.views.mine.MineShowActivity;
import com.li.newhuangjinbo.views.mine.activity.LabourUnionActivity;
import com.li.newhuangjinbo.views.shop.ShopWlStateActivity;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 首页-我的
 */


public class MineFragment extends BaseFragment<MineFragmentPresenter> implements IMineFragment, View.OnClickListener {

    /**
     * Orders from the last setOrderList call; setOrderInfo looks up each order's goods image here,
     * so it needs this list stored before any info response arrives.
     */
    private List<MyOrderBean.DataBean> mDatas;
    @BindView(R.id.tv_name_mine)
    TextView tvNameMine;
    @BindView(R.id.tv_jb)
    TextView tvGoldNum;
    @BindView(R.id.tv_jd)
    TextView tvGoldBeanNum;

    @BindView(R.id.iv_circle_img)
    ImageView iv_circle_img;
    @BindView(R.id.tv_follow)
    TextView tvFollow;

    @BindView(R.id.tv_fans)
    TextView tvFans;

    @BindView(R.id.tv_collect)
    TextView tvCollect;

    @BindView(R.id.iv_backimg)
    ImageView ivBackimg;

    @BindView(R.id.rb_shenqing_renzheng)
    RelativeLayout rbShenQingRenZheng;
    @BindView(R.id.rb_shenqing_shangjia)
    RelativeLayout rbShengQingShangJia;
    @BindView(R.id.mine_commerce_live)
    RelativeLayout mineCommerceLive;
    @BindView(R.id.mine_signed_live)
    RelativeLayout mineSignedLive;
    @BindView(R.id.mine_business_invite)
    RelativeLayout mineBusinessInvite;
    @BindView(R.id.mine_mine_income)
    RelativeLayout mineMineIncome;
    @BindView(R.id.mine_gh_lay)
    View mineGhLay;
    @BindView(R.id.me_me_order_more)
    AutoRelativeLayout me_me_order_more;
    /**
     * Neither unbinder is assigned or used in this class.
     */
    Unbinder unbinder;
    Unbinder unbinder1;

    /**
     * Preferences file shared with the rest of the app; setData reads the cached profile from it
     * and getMyPageInfo and onError write to it through editor.
     */
    private SharedPreferences goldliving;
    private String token;
    private long userId;
    private MineFragmentPresenter mPresenter;
    private SharedPreferences.Editor editor;
    private String userPhone;
    private String userHead;
    /**
     * Copied from page info and persisted under invitation_count; not read again in this class.
     */
    private int invitationCount = 0;
    /**
     * Time of the last click onClick accepted, used to drop taps that come within 600 ms of it.
     */
    long time = 0;
    private String backImage;
    private String goldbean;
    /**
     * Combined anchor and store certification state from page info. It stays 0 until the first
     * getMyPageInfo response, so taps before then are handled as status 0 in every status check.
     */
    private int actorAndStoreAuthStatus;

    @BindView(R.id.me_wait_payment_num)
    TextView meWaitPaymentNum;
    @BindView(R.id.me_wait_delgoods_num)
    TextView meWaitDelgoodsNum;
    @BindView(R.id.me_wait_putgoods_num)
    TextView meWaitPutgoodsNum;
    @BindView(R.id.me_wait_eva_num)
    TextView meWaitEvaNum;
    @BindView(R.id.me_wait_sale_num)
    TextView meWaitSaleNum;

    /**
     * Recreated on every showShioWl call, so each dialog opening binds a fresh adapter to the
     * reused RecyclerView.
     */
    private MineShopWlAdapater wlAdapater;
    /**
     * Built lazily on the first showShioWl call and reused afterwards, together with the views
     * found in its layout below.
     */
    private Dialog shopWlDialog;
    private RecyclerView mine_shop_wl_recycle;
    ImageView shop_wl_dialog_good_img;
    TextView shop_wl_dialog_good_state;
    TextView shop_wl_dialog_kd_name;
    TextView shop_wl_dialog_kd_no;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void setData() {
        // The presenter is created here, so callers that check mPresenter for null do nothing
        // until setData has run.
        mPresenter = new MineFragmentPresenter(this);
        goldliving = mContext.getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE);
        // Missing keys fall back to an empty string, or to 0 for uid, and those defaults are sent
        // as-is in the requests at the end of this method.
        token = goldliving.getString("token", "");
        userPhone = goldliving.getString("user_phone", "");
        userHead = goldliving.getString("user_headimage", "");
        backImage = goldliving.getString("backgroundImage", "");
        userId = goldliving.getLong("uid", 0);
        String userFollow = goldliving.getString("userFollow", "0");
        String userFans = goldliving.getString("userFans", "0");
        // The results of this and the next two reads are discarded.
        goldliving.getString("userRelease", "");
        String userCollect = goldliving.getString("userCollect", "0");
        goldliving.getString("userRoomId", "");
        goldliving.getString("userGold", "");
        goldbean = goldliving.getString("userGoldBean", "");
        String userName = goldliving.getString("user_nicename", "");
        tvNameMine.setText(userName);
        // Gold and gold-bean counts show 0 until getMyPageInfo sets them from the server rather
        // than from the cached values.
        tvGoldNum.setText("0");
        tvGoldBeanNum.setText("0");
        tvFollow.setText(userFollow);
        tvFans.setText(userFans);
        tvCollect.setText(userCollect);
        editor = goldliving.edit();
        // Avatar is cropped to a circle; if loading fails, the error drawable is shown instead.
        GlideApp.with(this)
                .load(userHead)
                .centerCrop()
                .transform(new CropCircleTransformation())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .error(R.drawable.elephant)//加载失败设置默认图片
                .into(iv_circle_img);
        GlideApp.with(this)
                .load(backImage)
                .centerCrop()
                .skipMemoryCache(true)
                .error(R.drawable.defaultset)//加载失败设置默认图片
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(ivBackimg);

        // The VIP badge and the tracking strip stay hidden until getMyPageInfo and setOrderInfo
        // have data to show.
        iv_vlevel.setVisibility(View.GONE);
        meOrderWlLay.setVisibility(View.GONE);

        // Order list and order counts are fetched in setData and again each time the tab is shown;
        // page info is refreshed on every resume and each time the tab is shown.
        mPresenter.getOrdersList("" + userId, token);
        mPresenter.getOrderNum(token, userId);
    }

    //首页四个页面常驻，翻到"我的"时重新拉取订单、角标和页面信息
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mPresenter is null if the hint arrives before setData, and then nothing is refreshed.
        if (isVisibleToUser && mPresenter != null) {
            // The cards and orderList are cleared together; otherwise the duplicate check in
            // setOrderInfo would reject the orders being reloaded, and their cards would not
            // return.
            meOrderFilpper.removeAllViews();
            orderList.clear();
            meOrderWlLay.setVisibility(View.GONE);
            mPresenter.getOrdersList("" + userId, token);
            mPresenter.getOrderNum(token, userId);
            mPresenter.getMyPageInfo(token, userId);
        }
    }


    @Override
    protected void addListeners() {
        iv_circle_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MineShowActivity.class);

                // userId is a long, so the receiver must read it back as a long extra.
                intent.putExtra("userid", userId);
                intent.putExtra("source", "mine");
                intent.putExtra("mVideoPath", "");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped before setData has created the presenter; any exception from starting the
        // request is swallowed, so no error is shown.
        if (mPresenter!=null)
            try {
                mPresenter.getMyPageInfo(token, userId);
            }catch (Exception e){

            }
    }

    // 设置添加屏幕的背景透明度
    private void darkenBackground(Float bgcolor) {
        // Window alpha applies to the whole host activity window, not only to this fragment's
        // views.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgcolor;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.mine_fragment;
    }

    @Override
    public MineFragmentPresenter getPresenter() {
        // Returns a new presenter on each call, separate from the mPresenter instance that setData
        // creates and this class uses.
        return new MineFragmentPresenter(this);
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showNoNetView() {

    }

    @Override
    @OnClick({R.id.me_me_order_more, R.id.me_level_shuoming, R.id.me_level_rule,
            R.id.rb_jinbi_chongzhi, R.id.rb_shenqing_renzheng, R.id.rb_shenqing_shangjia,
            R.id.rb_youhuiquan, R.id.rb_me_dingyue, R.id.rb_huafei, R.id.rb_xiazai,
            R.id.mine_gh_lay, R.id.rl_setting,
            R.id.ll_guanzhu, R.id.ll_fensi, R.id.ll_jd, R.id.ll_jb, R.id.ll_shoucang, R.id.ll_address_book,
            R.id.me_wait_payment_rb,
            R.id.me_wait_delgoods_rb,
            R.id.me_wait_putgoods_rb,
            R.id.me_wait_eva_rb,
            R.id.me_wait_sale_rb,
            R.id.rb_jinbi_tixian,
            R.id.mine_commerce_live, R.id.mine_signed_live,
            R.id.mine_business_invite, R.id.mine_mine_income,
            R.id.rb_jxd_lay})

    public void onClick(View view) {
        // The intent is built before the debounce check, so a dropped tap still creates it and
        // then discards it.
        Intent intent = new Intent();
        // Example: a tap at t=1000 ms sets time to 1000; a tap at 1400 is ignored, and a tap at
        // 1700 is handled and becomes the new time.
        if (System.currentTimeMillis() - time < 600) {
            return;
        }
        time = System.currentTimeMillis();

        switch (view.getId()) {
            case R.id.ll_address_book://通讯录

                Intent addIntent = new Intent(mContext, ActPhoneFriend.class);
                startActivity(addIntent);

                break;

            case R.id.rb_shenqing_renzheng://申请认证

                // The phone number is read from preferences again here instead of using the field,
                // so a number bound since setData is picked up.
                userPhone = goldliving.getString("user_phone", "");
                if (userPhone.length() == 0) {
                    t("请先去设置中心->安全与隐私绑定手机号");
                    startActivity(new Intent(getActivity(), BindPhoneActivity.class));
                    return;
                }
                // These are separate ifs, not else-ifs; since the status is fixed during the call,
                // at most one of them matches. Statuses below 0 match none and do nothing.
                if (actorAndStoreAuthStatus == 0) {
                    Intent intent1 = new Intent(mContext, ApplyAnchorFir.class);
                    intent1.putExtra("errorMsg", "error");
                    startActivity(intent1);
                }
                if (actorAndStoreAuthStatus == 1) {
                    t("实名认证正在认证中!");
                }
                if (actorAndStoreAuthStatus == 2) {
                    t("已通过实名认证!");
                }
                if (actorAndStoreAuthStatus > 2) {
                    t("请先进行实名认证!");
                }
                break;
            case R.id.ll_shoucang://收藏

                Intent colletIntent = new Intent(mContext, CollectActivity.class);
                startActivity(colletIntent);

                break;
            case R.id.rb_jinbi_chongzhi://金币充值

                startActivity(new Intent(mContext, GoldBeansRechargeActivity.class));

                break;
            case R.id.rb_shenqing_shangjia://申请商家

                // Status 2 or 9 or 10 opens store certification, 8 opens the merchant screen with
                // bindsuccess 2, some values only show a message, and 4 and 5 do nothing here.
                if (actorAndStoreAuthStatus == 0) {
                    t("请先进行实名认证!");
                }
                if (actorAndStoreAuthStatus == 1) {
                    t("实名认证正在认证中!");
                }
                if (actorAndStoreAuthStatus == 2) {//跳转商家认证
                    startActivity(new Intent(mContext, ShopAuthenticationActivity.class));
                }
                if (actorAndStoreAuthStatus == 3) {
                    t("您正在认证商务主播!");
                }
                if (actorAndStoreAuthStatus == 6) {
                    t("您正在认证商铺!");
                }
                if (actorAndStoreAuthStatus == 7) {
                    t("您已成为平台商家!");
                }
                if (actorAndStoreAuthStatus == 8) {
                    startActivity(new Intent(mContext, ApplyMerchantActivity.class).putExtra("bindsuccess",2));
                }
                if (actorAndStoreAuthStatus == 9) {
                    t("认证失败请重新认证");
                    startActivity(new Intent(mContext, ShopAuthenticationActivity.class));
                }
                if (actorAndStoreAuthStatus == 10) {
                    t("认证失败请重新认证");
                    startActivity(new Intent(mContext, ShopAuthenticationActivity.class));
                }
                break;
            case R.id.rb_jxd_lay://加薪贷

                // Opens the fixed external registration page in the app's in-app WebView.
                intent.setClass(mContext, WebViewActivity.class);
                intent.putExtra("url", "http://plplps.suning.com/plplps/tweeter/regist.html?registerChannelCode=292&channelCode=4061&realNameChannelCode=292");
                startActivity(intent);

                break;

            case R.id.rb_jinbi_tixian://金币提现

                startActivity(new Intent(mContext, MywhiteAccountActivity.class));

                break;
            case R.id.rb_youhuiquan://优惠券

                Intent youhuiquanIntent = new Intent(mContext, LiveAdvanceActivity.class);
                startActivity(youhuiquanIntent);

                break;
            case R.id.rl_setting://设置

                Intent rlIntent = new Intent(mContext, SettingActivity.class);
                startActivity(rlIntent);

                break;
            case R.id.ll_guanzhu:
                startActivity(new Intent(mContext, ConcerActivity.class));
                break;
            case R.id.ll_fensi:
                startActivity(new Intent(mContext, FansActivity.class));
                break;
            case R.id.rb_me_dingyue:
                startActivity(new Intent(mContext, MyOrderActivity.class));
                break;
            case R.id.ll_jb:
                intent.setClass(mContext, GoldBeansRechargeRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_jd:
                intent.setClass(mContext, GoldDouRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.me_wait_payment_rb:
            case R.id.me_wait_delgoods_rb:
            case R.id.me_wait_putgoods_rb:
            case R.id.me_wait_eva_rb:
            case R.id.me_wait_sale_rb:
            case R.id.me_me_order_more:
                intent.setClass(mContext, ShopWlStateActivity.class);
                // Maps the tapped entry to a tab index: more gives 0, payment 1, delivery 2,
                // receipt 3, evaluation 4, and after-sale 5, the fallback for any other id that
                // reaches this case.
                int type = view.getId() == R.id.me_me_order_more ? 0 :
                        view.getId() == R.id.me_wait_payment_rb ? 1 :
                                view.getId() == R.id.me_wait_delgoods_rb ? 2 :
                                        view.getId() == R.id.me_wait_putgoods_rb ? 3 :
                                                view.getId() == R.id.me_wait_eva_rb ? 4 : 5;
                intent.putExtra("type", type);
                startActivity(intent);
                break;
            case R.id.me_level_shuoming:
                Intent levelIntent = new Intent(mContext, MyLevelActivity.class);
                // level, empiric and headerImage come from the last getMyPageInfo; before that
                // they hold the defaults 0, 0 and null.
                levelIntent.putExtra("level", level);
                levelIntent.putExtra("empiric", empiric);
                levelIntent.putExtra("headerImage", headerImage);
                startActivity(levelIntent);
                break;
            case R.id.me_level_rule:

                startActivity(new Intent(mContext, LevelRuleActivity.class));

                break;
            case R.id.mine_business_invite://商务主播邀请与商家邀请

                // Only statuses 4 and 5 open a screen; any other status makes this entry do
                // nothing.
                if(actorAndStoreAuthStatus==4)
                startActivity(new Intent(mContext, BusinessInviteActivity.class));
                if(actorAndStoreAuthStatus==5)
                startActivity(new Intent(mContext, BusinessInviteOkActivity.class));

                break;
            case R.id.mine_mine_income:
                startActivity(new Intent(mContext, InComeActivity.class));
                break;
            case R.id.mine_commerce_live:
                // isVia is 0 for statuses 2, 9 and 10 and 1 for statuses 4 and 5; the other listed
                // statuses only show a message.
                if (actorAndStoreAuthStatus == 0) {
                    t("请先进行实名认证!");
                }
                if (actorAndStoreAuthStatus == 1) {
                    t("实名认证正在认证中!");
                }
                if (actorAndStoreAuthStatus == 2) {
                    startActivity(new Intent(mContext, CommerceLiveActivity.class).putExtra("isVia", 0));
                }
                if (actorAndStoreAuthStatus == 3) {
                    t("正在认证中!");
                }
                if (actorAndStoreAuthStatus == 4 || actorAndStoreAuthStatus == 5) {
                    startActivity(new Intent(mContext, CommerceLiveActivity.class).putExtra("isVia", 1));
                }

                if (actorAndStoreAuthStatus == 6) {
                    t("您正在认证商铺!");
                }
                if (actorAndStoreAuthStatus == 7) {
                    t("您已成为平台商家!");
                }
                if (actorAndStoreAuthStatus == 8) {
                    t("您已认证成功自己的店铺!");
                }
                if (actorAndStoreAuthStatus == 9) {
                    t("店铺认证失败");
                    startActivity(new Intent(mContext, CommerceLiveActivity.class).putExtra("isVia", 0));
                }
                if (actorAndStoreAuthStatus == 10) {
                    t("店铺认证失败");
                    startActivity(new Intent(mContext, CommerceLiveActivity.class).putExtra("isVia", 0));
                }
                break;
            case R.id.mine_signed_live:
                // Only statuses 7 and 8 react; any other status does nothing.
                if (actorAndStoreAuthStatus == 7) {
                    startActivity(new Intent(mContext, SignedLiveActivity.class));
                }
                if (actorAndStoreAuthStatus == 8) {
                    t("第三方商城不能签约主播，请注册云帆商城");
                }

                break;
            case R.id.mine_gh_lay:
                intent.setClass(mContext,LabourUnionActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void checkAuth(CheckAuthBean bean) {
        // A result of 0 does nothing. 1 only shows a message; 2 and 5 mark the user as ACTOR; any
        // other value sends the user back to the anchor form with the server error text.
        if (bean.getData() != 0) {
            if (bean.getData() == 1) {
                t("正在认证中");
            } else if (bean.getData() == 2) {
                t("您已通过认证");
                editor.putString("userType", "ACTOR").commit();
            } else if (bean.getData() == 5) {
                t("您已通过认证");
                editor.putString("userType", "ACTOR").commit();
            } else {
                t("认证失败，请重新认证");
                Intent i1 = new Intent(mContext, ApplyAnchorFir.class);
                // The extra is skipped on a null message, so the form gets no errorMsg extra in
                // that case.
                if (bean.getErrMsg() != null) {
                    i1.putExtra("errorMsg", bean.getErrMsg());
                }
                startActivity(i1);
            }
        }
    }

    @Override
    public void getMyPageInfo(MyPageInfoBean bean) {
        // Runs on every resume and every time the tab is shown, and overwrites both the cached
        // preferences and the visible fields each time.
        invitationCount = bean.getData().getInvitationCount();
        editor.putInt("invitation_count", invitationCount);
        editor.putInt("vip_count", bean.getData().getVip());
        editor.commit();
        // VIP values other than 0, 1 and 2 leave the badge as it was.
        if (bean.getData().getVip() == 0) {
            iv_vlevel.setVisibility(View.GONE);
        } else if (bean.getData().getVip() == 1) {
            iv_vlevel.setVisibility(View.VISIBLE);
            Glide.with(GoldLivingApp.getContext()).load(R.drawable.v_sixty).into(iv_vlevel);
        } else if (bean.getData().getVip() == 2) {
            iv_vlevel.setVisibility(View.VISIBLE);
            GlideApp.with(GoldLivingApp.getContext())
                    .load(R.drawable.v_huandred)
                    .into(iv_vlevel);
        }

        // Reloads both images when either URL differs from the cached one. Only userHead is
        // updated in memory afterwards, so backImage keeps its setData value while the new URL is
        // stored in preferences.
        if (!userHead.equals(bean.getData().getHeaderImage()) || !backImage.equals(bean.getData().getBackGroundImage())) {
            GlideApp.with(this)
                    .load(bean.getData().getHeaderImage())
                    .centerCrop()
                    .transform(new CropCircleTransformation())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(iv_circle_img);
            GlideApp.with(this)
                    .load(bean.getData().getBackGroundImage())
                    .centerCrop()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(ivBackimg);
            editor.putString("user_headimage", bean.getData().getHeaderImage());
            editor.putString("backgroundImage", bean.getData().getBackGroundImage());
            editor.commit();
            userHead = bean.getData().getHeaderImage();
        }

        // The counters are stored as strings because setData reads them back with getString.
        editor.putInt("userlevel", bean.getData().getLevel());
        editor.putString("userFollow", String.valueOf(bean.getData().getAttention()));
        editor.putString("userFans", String.valueOf(bean.getData().getFans()));
        editor.putString("userRelease", String.valueOf(bean.getData().getPublish()));
        editor.putString("userCollect", String.valueOf(bean.getData().getCollect()));
        editor.putString("userGold", bean.getData().getGold() + "");
        editor.putString("userRoomId", bean.getData().getRoomId() + "");
        editor.putString("userGoldBean", bean.getData().getGoldbean() + "");
        editor.commit();
        tvNameMine.setText(bean.getData().getUsername());
        // Gold and gold beans are cast to int before formatting, so any fractional part is
        // dropped, e.g. 12.9 is shown as 12.
        tvGoldNum.setText(String.format(Locale.CHINA, "%d", (int) bean.getData().getGold()));
        tvGoldBeanNum.setText(String.format(Locale.CHINA, "%d", (int) bean.getData().getGoldbean()));

        //等级信息
        headerImage = bean.getData().getHeaderImage();
        // level and empiric must be assigned before getLevelIfo below, since resLevelInfo reads
        // these fields when the level response arrives.
        level = bean.getData().getLevel();
        empiric = bean.getData().getEmpiric();

        tvFollow.setText(String.valueOf(bean.getData().getAttention()));
        tvFans.setText(String.valueOf(bean.getData().getFans()));
        tvCollect.setText(String.valueOf(bean.getData().getCollect()));

        Log.i("page", "getMyPageInfo: " + bean.getData().getBackGroundImage());

        mPresenter.getLevelIfo(token);

        if (bean.getData().isGuild()){
            mineGhLay.setVisibility(View.VISIBLE);
        }else {
            mineGhLay.setVisibility(View.GONE);
        }
        // The status is stored before setUserShopStore and the userType write, and it is the value
        // every later onClick check uses.
        actorAndStoreAuthStatus = bean.getData().getActorAndStoreAuthStatus();
        mPresenter.setUserShopStore(actorAndStoreAuthStatus, rbShenQingRenZheng, rbShengQingShangJia, mineCommerceLive, mineSignedLive, mineBusinessInvite,mineMineIncome);
        // Any status of 2 or higher, including the failure statuses 9 and 10, is stored as ACTOR;
        // 0 and 1 are stored as FAIL.
        if (actorAndStoreAuthStatus >= 2) {
            editor.putString("userType", "ACTOR").commit();
        } else {
            editor.putString("userType", "FAIL").commit();
        }
    }

    @Override
    public void onError(String s) {
        Log.i("msg", "onError: "+s);
        // Error code 8 means the account is disabled; any other message is just shown as a toast.
        if ("8".equals(s)) {
            t("您的账号已被禁用，请联系管理员");
            // The login animation setting is read before clear() and written back afterwards, so
            // it survives the wipe.
            String gif = goldliving.getString("login_gif", "");
            editor.clear().commit();
            // The user id is cast to int for the push calls, so ids beyond the int range wrap
            // around.
            JPushInterface.cleanTags(mContext.getApplicationContext(), (int) userId);
            JPushInterface.deleteAlias(mContext.getApplicationContext(), (int) userId);
            // is_first is set to true after the wipe, and the login screen is started before the
            // activity stack is cleared and this activity finished.
            editor.putBoolean("is_first", true).commit();
            editor.putString("login_gif", gif).commit();
            LiveKit.logout();
            startActivity(new Intent(getActivity(), LoginActivity.class));
            GoldLivingApp.removeAct();
            getActivity().finish();
        } else {
            t(s);
        }
    }

    private String headerImage;
    private int level;
    private int empiric;
    @BindView(R.id.ll_my_level)
    AutoLinearLayout ll_my_level;
    @BindView(R.id.iv_vlevel)
    ImageView iv_vlevel;
    @BindView(R.id.tv_level_next)
    TextView tvLevelNext;
    @BindView(R.id.item_me_jy_grade)
    TextView itemMeJyGrade;
    @BindView(R.id.item_me_jy_pro)
    View itemMeJyPro;
    @BindView(R.id.item_me_jy_pro_finish)
    View itemMeJyProFinish;

    @Override
    public void resLevelInfo(LevelInfo info) {
        List<LevelInfo.DataBean> data = info.getData();
        int empiricRatio = 0;
        // level and empiric come from the getMyPageInfo call that requested this data, not from
        // info.
        itemMeJyGrade.setText(String.format(Locale.CHINA, "LV%d", level));
        // Level 1 uses a fixed span of 0 to 300. Example: empiric 150 gives the text for 150
        // remaining and a ratio of 150*100/300 = 50.
        if (level == 1) {
            tvLevelNext.setText(String.format(Locale.CHINA, "距离LV%d还有%d", level + 1, 300 - empiric));
            empiricRatio = empiric * 100 / 300;
        } else if (level == 50) {//满级
            tvLevelNext.setText("MAX");
            empiricRatio = 100;
        } else {
            // For the other levels the span runs from the previous entry's experience to this
            // level's entry. Example: 1000 to 2000 with empiric 1250 gives (250/1000)*100 = 25.
            try {
                // If no entry has this level, the ratio stays 0 and tvLevelNext keeps its previous
                // text; any exception from the lookup is printed and the ratio stays 0.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getLevel() == level) {
                        int startEmpiric = data.get(i - 1).getExperience();
                        int endEmpiric = data.get(i).getExperience();
                        tvLevelNext.setText(String.format(Locale.CHINA, "距离LV%d还有%d", level + 1, endEmpiric - empiric));
                        empiricRatio = (int) ((empiric - startEmpiric) / (double) (endEmpiric - startEmpiric) * 100);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The full bar is 150 dp in pixels. The filled view gets ratio percent of that width, e.g.
        // 25 percent of 150 dp.
        int widthPx = DimenUtils.dp2px(150);
        //调整进度条
        ViewGroup.LayoutParams layoutParams = itemMeJyPro.getLayoutParams();
        layoutParams.width = widthPx * empiricRatio / 100;
        itemMeJyPro.setLayoutParams(layoutParams);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemMeJyProFinish.getLayoutParams();
        // Places the end marker at the fill's right edge, shifted left by 4 pixels.
        params.leftMargin = layoutParams.width - 4;
        itemMeJyProFinish.setLayoutParams(params);
    }

    @BindView(R.id.me_order_filpper)
    ViewFlipper meOrderFilpper;
    @BindView(R.id.me_order_wl_lay)
    RelativeLayout meOrderWlLay;
    /**
     * Tracking entries currently shown as cards; it is filled by setOrderInfo, read by showShioWl
     * and cleared when the tab is shown again.
     */
    List<MyOrderWlBean.DataBean> orderList = new ArrayList<>();

    @Override
    public void setOrderList(List<MyOrderBean.DataBean> mDatas) {
        // The list is kept so that setOrderInfo can find the order that each later info response
        // belongs to.
        this.mDatas = mDatas;
        // Sends one tracking request per order; the responses come back one at a time through
        // setOrderInfo.
        for (MyOrderBean.DataBean dataBean : mDatas) {
            mPresenter.getOrderInfo(token, dataBean.getOrderId());
        }
    }

    @Override
    public void setOrderInfo(MyOrderWlBean.DataBean bean, String orderId) {
        // The order id is attached to the bean here, because showShioWl later finds the entry by
        // this id.
        bean.setOrderId(orderId);
        String expressList = bean.getExpressList();
        // Orders with no express JSON get no card.
        if (StringUtils.isEmpty(expressList)) {
            return;
        }
        try {
            MyOrderWlBean.ExpressList list = JsonUtils.getBeanFromJson(expressList, MyOrderWlBean.ExpressList.class);
            // Only a parsed result whose message equals ok becomes a card; any other result, and
            // any exception while building the card, is silently dropped.
            if (list != null && "ok".equals(list.getMessage())) {
                MyOrderBean.DataBean remove = null;
                // Finds the order in the list stored by setOrderList; if none matches, the
                // response is ignored.
                for (MyOrderBean.DataBean d : mDatas) {
                    if (d.getOrderId().equals(orderId)) {
                        remove = d;
                    }
                }
                if (remove == null) {
                    return;
                }
                // An order that already has a card is skipped, so a repeated response does not add
                // a second card.
                for (MyOrderWlBean.DataBean o : orderList) {
                    if (orderId.equals(o.getOrderId())) {
                        return;
                    }
                }
                bean.setUrl(remove.getGoodsImg());
                bean.setExpList(list);
                orderList.add(bean);
                View shopView = LayoutInflater.from(mContext).inflate(R.layout.view_mine_shop_wl, null);
                ImageView imgView = shopView.findViewById(R.id.me_order_wl_img);
                TextView stateName = shopView.findViewById(R.id.me_order_wl_state);
                stateName.setText(GoodWlState.getName(list.getState()));
                TextView stateTip = shopView.findViewById(R.id.me_order_wl_info);
                // The card shows the first tracking entry's text, if the list has one.
                if (list.getData() != null && list.getData().size() > 0) {
                    stateTip.setText(list.getData().get(0).getContext());
                }

                Glide.with(mContext).load(remove.getGoodsImg()).into(imgView);
                // The listener holds only the order id; showShioWl finds the entry again in
                // orderList when the card is tapped.
                shopView.setOnClickListener(view -> {
                    showShioWl(orderId);
                });
                meOrderFilpper.addView(shopView);
                // The strip is shown when the first card is added; setData and setUserVisibleHint
                // hide it again.
                if (meOrderWlLay.getVisibility() == View.GONE) {
                    meOrderWlLay.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void setOrderNum(MyOrderNum.OrderNum orderNum) {
        // A null result leaves all five badges as they were.
        if (orderNum != null) {
            // Only positive counts are written and shown. A zero count hides the badge.
            if (orderNum.getNonpay() > 0) {
                meWaitPaymentNum.setText(String.format(Locale.CHINA, "%d", orderNum.getNonpay()));
                meWaitPaymentNum.setVisibility(View.VISIBLE);
            } else {
                meWaitPaymentNum.setVisibility(View.GONE);
            }
            if (orderNum.getNonship() > 0) {
                meWaitDelgoodsNum.setText(String.format(Locale.CHINA, "%d", orderNum.getNonship()));
                meWaitDelgoodsNum.setVisibility(View.VISIBLE);
            } else {
                meWaitDelgoodsNum.setVisibility(View.GONE);
            }
            if (orderNum.getShipping() > 0) {
                meWaitPutgoodsNum.setText(String.format(Locale.CHINA, "%d", orderNum.getShipping()));
                meWaitPutgoodsNum.setVisibility(View.VISIBLE);
            } else {
                meWaitPutgoodsNum.setVisibility(View.GONE);
            }
            if (orderNum.getNoneva() > 0) {
                meWaitEvaNum.setText(String.format(Locale.CHINA, "%d", orderNum.getNoneva()));
                meWaitEvaNum.setVisibility(View.VISIBLE);
            } else {
                meWaitEvaNum.setVisibility(View.GONE);
            }
            if (orderNum.getRefund() > 0) {
                meWaitSaleNum.setText(String.format(Locale.CHINA, "%d", orderNum.getRefund()));
                meWaitSaleNum.setVisibility(View.VISIBLE);
            } else {
                meWaitSaleNum.setVisibility(View.GONE);
            }
        }
    }

    /**
     * If orderList holds more than one entry for the id, the last one wins; with no match, no
     * dialog is shown.
     */
    private void showShioWl(String orderId) {
        MyOrderWlBean.DataBean dataBean = null;
        for (MyOrderWlBean.DataBean bean : orderList) {
            if (bean.getOrderId().equals(orderId)) {
                dataBean = bean;
            }
        }
        if (dataBean == null) {
            return;
        }
        // The dialog view and its child views are found once, and later calls only rebind data
        // into them.
        if (shopWlDialog == null) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_mine_shop_wl_dialog, null);
            mine_shop_wl_recycle = view.findViewById(R.id.mine_shop_wl_recycle);
            shop_wl_dialog_good_state = view.findViewById(R.id.shop_wl_dialog_good_state);
            shop_wl_dialog_kd_name = view.findViewById(R.id.shop_wl_dialog_kd_name);
            shop_wl_dialog_kd_no = view.findViewById(R.id.shop_wl_dialog_kd_no);
            shop_wl_dialog_good_img = view.findViewById(R.id.shop_wl_dialog_good_img);
            shopWlDialog = DialogUtils.showDialog(mContext, view);
        }

        // Fills the reused dialog with this order's goods image, shipping state, courier name and
        // tracking number.
        Glide.with(mContext).load(dataBean.getUrl()).into(shop_wl_dialog_good_img);
        shop_wl_dialog_good_state.setText(GoodWlState.getName(dataBean.getExpList().getState()));
        shop_wl_dialog_kd_name.setText(dataBean.getExpressName());
        shop_wl_dialog_kd_no.setText(dataBean.getExpressNo());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mine_shop_wl_recycle.setLayoutManager(linearLayoutManager);
        wlAdapater = new MineShopWlAdapater();

        List<String> list = new ArrayList<>();
        list.add("收费电视");
        list.add("收费电视");
        list.add("收费电视");
        list.add("收费电视");
        list.add("收费电视");
        // The adapter gets the parsed tracking list of this order, together with false as its
        // second argument.
        wlAdapater.notifyDataSetChanged(dataBean.getExpList(), false);
        mine_shop_wl_recycle.setAdapter(wlAdapater);
        shopWlDialog.show();
    }
}
