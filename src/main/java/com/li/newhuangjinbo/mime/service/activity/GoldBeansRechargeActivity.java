/*
 * Lets the user pick one of six fixed gold-bean packages from a three-column grid and one of three
 * payment options, then asks GoldBeanRechargePresenter to create an Alipay or WeChat order. The
 * presenter answers through iGoldBeanView, which launches the matching payment SDK. Alipay reports
 * its result in a callback, while WeChat's result comes back through WXPayEntryActivity calling
 * isWechatPayOk or isWechatPayNo. After a success, the order number kept from the create step is
 * sent back for checking, and balance updates are shown and saved to goldliving. The chosen
 * package (mgoldBean) and payment choice (code) are shared state that onClick reads on confirm.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpNoToolbarBaseActivity;
import com.li.newhuangjinbo.mime.service.adapter.GoldBeasRechargeAdapter;
import com.li.newhuangjinbo.mime.service.entity.GoldBeans;
import com.li.newhuangjinbo.mime.service.entity.ShopAliPayBean;
import com.li.newhuangjinbo.mime.service.entity.WeChatPayBean;
import com.li.newhuangjinbo.mime.service.presenter.GoldBeanRechargePresenter;
import com.li.newhuangjinbo.mime.service.view.IGoldBeanView;
import com.li.newhuangjinbo.mvp.event.AfterCharge;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.util.LogUtil;
import com.li.newhuangjinbo.util.alipay.AlipayUtils;
import com.li.newhuangjinbo.widget.GradientTextView;
import com.li.newhuangjinbo.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GoldBeansRechargeActivity extends MvpNoToolbarBaseActivity<GoldBeanRechargePresenter> implements View.OnClickListener, WXPayEntryActivity.WechatPayOkListener {

    @BindView(R.id.gold_beans_remaining_tv)
    TextView goldBeansRemainingTv;
    @BindView(R.id.recy_golen_bean)
    RecyclerView recyGolenBean;
    @BindView(R.id.gv_zhifubao)
    GradientTextView gvZhifubao;
    @BindView(R.id.gv_weixin)
    GradientTextView gvWeixin;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.gv_yiwangtong)
    GradientTextView gvYiwangtong;
    /**
     * Editor for goldliving; it is created in onCreate, so getGoldBean depends on onCreate having
     * run first.
     */
    private SharedPreferences.Editor editor;
    private IWXAPI wxapi;
    /**
     * The adapter and the selection listener index into this same list, so grid positions line up
     * with list entries.
     */
    ArrayList<GoldBeans> goldBeanses = new ArrayList<>();
    private GoldBeans mgoldBean;
    private String goldbean;
    /**
     * Set by the three option taps to "alipay", "wechatpay" or "yiwangtongpay"; empty means
     * nothing has been chosen yet.
     */
    String code = "";
    boolean isAli;
    boolean isWeixin;
    boolean isyiwangtong;
    /**
     * Holds color resource ids, not color values, which are handed to GradientTextView.setColor as
     * start and end colors: selected options get the two equal yellow ids, unselected ones get
     * gray twice.
     */
    private int startcolor;
    private int endcolor;
    private int graycolor;
    /**
     * Order numbers from the create-order responses, kept until a payment succeeds so they can be
     * parsed to long and sent for checking.
     */
    private String wxOrderNum;
    private String aliOrderNum;
    /**
     * Replaced in onCreate by the "source" intent extra, which may be null.
     */
    private String source = " ";

    public GoldBeansRechargeActivity() {
        startcolor = R.color.color_f8c131;
        endcolor = R.color.color_f8c131;
        graycolor = R.color.gray_33;
        goldBeanses.add(new GoldBeans(100, 1, false));
        goldBeanses.add(new GoldBeans(600, 6, false));
        goldBeanses.add(new GoldBeans(3000, 30, false));
        goldBeanses.add(new GoldBeans(9800, 98, false));
        goldBeanses.add(new GoldBeans(29800, 298, false));
        goldBeanses.add(new GoldBeans(59800, 598, false));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_beans);
        ButterKnife.bind(this);
        setData();
        // Cached balance string; isWechatPayNo also uses it to restore the label after a failed
        // WeChat payment.
        goldbean = goldliving.getString("userGoldBean", "");
        editor = goldliving.edit();
        goldBeansRemainingTv.setText( "" + goldbean);//GoldRemaining
        // Registers this activity with WXPayEntryActivity so that the WeChat result screen can
        // report back to it.
        WXPayEntryActivity.setWechatPayOkListener(this);
        // All three payment options start out gray; only a tap in onClick highlights one of them.
        gvZhifubao.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gray_kuang));
        gvZhifubao.setColor(graycolor, graycolor);
        gvWeixin.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gray_kuang));
        gvWeixin.setColor(graycolor, graycolor);
        gvYiwangtong.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gray_kuang));
        gvYiwangtong.setColor(graycolor, graycolor);
        tvTitle.setText("充值");
        ivRight.setImageResource(R.drawable.jiaoyi);
        ivRight.setVisibility(View.VISIBLE);
        source = getIntent().getStringExtra("source");
    }

    @Override
    public GoldBeanRechargePresenter creatPresenter() {
        // Passes iGoldBeanView rather than this activity, so every presenter result lands in that
        // anonymous object, which is already set when the instance is constructed.
        return new GoldBeanRechargePresenter(this, iGoldBeanView);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void setData() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyGolenBean.setLayoutManager(gridLayoutManager);
        GoldBeasRechargeAdapter goldBeasRechargeAdapter = new GoldBeasRechargeAdapter(this, goldBeanses);
        recyGolenBean.setAdapter(goldBeasRechargeAdapter);
        // Spaces the three-column grid by column, using adapter position modulo 3. For example,
        // position 4 gives 1, so that cell gets 8dp left and 27dp top. The first column gets 27dp
        // on the left, and the third column also gets 22dp on the right.
        recyGolenBean.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                int i = params.getViewAdapterPosition() % 3;
                if (i == 0) {
                    outRect.set(DimenUtils.dp2px(27), DimenUtils.dp2px(27), 0, 0);
                } else if (i == 1) {
                    outRect.set(DimenUtils.dp2px(8), DimenUtils.dp2px(27), 0, 0);
                } else {
                    outRect.set(DimenUtils.dp2px(8), DimenUtils.dp2px(27), DimenUtils.dp2px(22), 0);
                }
            }
        });        goldBeasRechargeAdapter.setBeanListener(new GoldBeasRechargeAdapter.BeanListener() {
            @Override
            public void onbeanListener(int position) {
                // Keeps exactly one package checked: the tapped entry is set true, every other
                // entry is cleared, and then the whole grid redraws.
                mgoldBean = goldBeanses.get(position);
                for (int i = 0; i < goldBeanses.size(); i++) {
                    if (i == position) {
                        LogUtil.e("i" + i);
                        LogUtil.e("position" + position);
                        goldBeanses.get(position).setIscheck(true);
                    } else {
                        goldBeanses.get(i).setIscheck(false);
                    }
                }
                goldBeasRechargeAdapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    @OnClick({R.id.ivBack, R.id.gv_zhifubao, R.id.gv_weixin, R.id.tv_confirm,R.id.gv_yiwangtong, R.id.iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            // Confirm needs a package first and then a payment choice; each missing one shows a
            // prompt and stops.
            case R.id.tv_confirm:
                if (mgoldBean == null) {
                    t("请选择充值金额");
                    return;
                }
                if (code == "") {
                    t("请选择支付方式");
                    return;
                }
                // Only Alipay and WeChat create an order; any other code, which means the third
                // option, shows a not-available message.
                if (code == "alipay") {
                    LogUtil.e("TAGD", "mgoldBean.getDollar()" + mgoldBean.getDollar());
                    mPresenter.payali(token, userId, mgoldBean.getDollar());
                } else if (code == "wechatpay") {
                    if (mgoldBean != null) {
                        // Sends getDollar() times 100, so a value of 6 goes out as 600, while the
                        // Alipay call above passes the raw value.
                        mPresenter.payWeChat(token, userId, mgoldBean.getDollar() * 100);
                    }
                }else {
                    t("一网通暂时未开通");
                }
                break;
            case R.id.gv_zhifubao:
                // Each option tap stores its code, outlines that option and paints it in the
                // selected colors, and resets the other two to gray.
                code = "alipay";
                isyiwangtong = false;
                gvZhifubao.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_purple_kuang));
                gvWeixin.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gray_kuang));
                gvYiwangtong.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gray_kuang));
                gvZhifubao.setColor(startcolor, endcolor);
                gvYiwangtong.setColor(graycolor, graycolor);
                gvWeixin.setColor(graycolor, graycolor);
                break;
            case R.id.gv_weixin:
                code = "wechatpay";
                isyiwangtong = false;
                gvWeixin.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_purple_kuang));
                gvZhifubao.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gray_kuang));
                gvYiwangtong.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gray_kuang));
                gvWeixin.setColor(startcolor, endcolor);
                gvYiwangtong.setColor(graycolor, graycolor);
                gvZhifubao.setColor(graycolor, graycolor);
                break;
            case R.id.gv_yiwangtong:
                code = "yiwangtongpay";
                // A second tap toggles the highlight off, but code stays "yiwangtongpay", so
                // confirm still reaches the not-available branch rather than the missing-choice
                // prompt.
                isyiwangtong=!isyiwangtong;
                if (isyiwangtong){
                    gvYiwangtong.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_purple_kuang));
                    gvZhifubao.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gray_kuang));
                    gvWeixin.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gray_kuang));
                    gvYiwangtong.setColor(startcolor, endcolor);
                    gvWeixin.setColor(graycolor, graycolor);
                    gvZhifubao.setColor(graycolor, graycolor);
                }else {
                    gvYiwangtong.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gray_kuang));
                    gvYiwangtong.setColor(graycolor, graycolor);
                }
                break;
            case R.id.iv_right:
                startActivity(new Intent(this, GoldDouRecordActivity.class));
                break;
        }
    }

    IGoldBeanView iGoldBeanView = new IGoldBeanView() {

        @Override
        public void onSuccess(ShopAliPayBean goodBean) {
            // Saved before Alipay is launched so that paySuccess can parse it for the order check;
            // a non-numeric value makes parseLong throw.
            aliOrderNum = goodBean.getData().getOrderNum();
            AlipayUtils.getInstance(GoldBeansRechargeActivity.this).payV2(new AlipayUtils.OnPaySuccessInterface() {
                @Override
                public void paySuccess() {
                    t("充值成功");
                    // On success the order is checked, the success screen receives the payment
                    // code and amount as extras, and this screen closes.
                    mPresenter.checkAliOrder(token, userId, Long.parseLong(aliOrderNum));
                    Intent intent = new Intent(GoldBeansRechargeActivity.this, RechargeSuccessActivity.class);
                    intent.putExtra("code", code);
                    intent.putExtra("money", "" + mgoldBean.getDollar());
                    startActivity(intent);
                    finish();
                }

                @Override
                public void payFailure() {
                    t("充值失败");
                }
            }, goodBean.getData().getInfo());
        }

        @Override
        public void onError(String e) {
            LogUtil.e("TAGD" + code + e);
        }

        @Override
        public void onsuccess(WeChatPayBean weChatPayBean) {
            WeChatPayBean.DataBean data = weChatPayBean.getData();
            if (data == null) {
                return;
            }
            wxapi = WXAPIFactory.createWXAPI(GoldBeansRechargeActivity.this, data.getAppid());
            wxapi.registerApp(data.getAppid());
            // Payment is attempted only when the installed WeChat reports an API level at or above
            // the SDK's payment minimum.
            boolean isSupport = wxapi.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
            if (data != null) {
                if (isSupport) {
                    PayReq payReq = new PayReq();
                    wxOrderNum = data.getOrderNum();
                    payReq.appId = data.getAppid();
                    payReq.partnerId = data.getPartnerid();
                    payReq.prepayId = data.getPrepayid();
                    // "Sign=WXPay" is the fixed package value of a WeChat app-pay request; the
                    // other fields are copied from the server response.
                    payReq.packageValue = "Sign=WXPay";
                    payReq.nonceStr = data.getNoncestr();
                    payReq.timeStamp = data.getTimestamp() + "";
                    payReq.sign = data.getSign();
                    // sendReq returning false means the request did not reach WeChat, so the user
                    // is told to install or update it.
                    if (!wxapi.sendReq(payReq)) {
                        t("手机未安装微信或版本不支持");
                    }
                } else {
                    t("请安装微信客户端");
                }
            }
        }

        @Override
        public void getGoldBean(String goldBean) {
            goldBeansRemainingTv.setText(goldBean);
            // commit writes synchronously, so the new balance is stored before the next read of
            // userGoldBean.
            editor.putString("userGoldBean", goldBean).commit();
        }
    };

    @Override
    public void isWechatPayOk() {
        t("充值成功");
        // wxOrderNum comes from the last WeChat create-order response; parseLong throws if it was
        // never set.
        mPresenter.checkWXOrder(token, userId, Long.parseLong(wxOrderNum));
    }

    @Override
    public void isWechatPayNo() {
        t("充值失败");
        goldBeansRemainingTv.setText("" + goldbean);//GoldRemaining
    }

    @Override
    protected void onNetworkDisConnected() {
        super.onNetworkDisConnected();
        dissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AfterCharge afterCharge=new AfterCharge();
        // Only screens opened with source "charge" post the AfterCharge event; the null check
        // covers a launch without that extra.
        if(source != null && source.equals("charge")){
            EventBus.getDefault().post(afterCharge);
        }
    }
}
