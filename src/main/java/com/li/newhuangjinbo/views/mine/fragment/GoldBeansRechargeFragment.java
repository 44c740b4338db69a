/*
 * Shows a grid of six fixed recharge packages and three payment-method buttons, and starts a
 * payment through the presenter once both a package and a method are chosen. setData reads the
 * cached balance from the goldliving preferences, grays every method button and wires the
 * adapter's selection callback, which stores the tapped package in mgoldBean. onClick records the
 * chosen method in the code string, and its confirm case calls payali or payWeChat. Presenter
 * replies come back through iGoldBeanView, which hands the order data to the payment SDKs. WeChat
 * outcomes arrive through isWechatPayOk or isWechatPayNo once setData has registered this fragment
 * as the listener.
 */
package com.li.newhuangjinbo.views.mine.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseFragment;
import com.li.newhuangjinbo.mime.service.activity.GoldDouRecordActivity;
import com.li.newhuangjinbo.mime.service.activity.RechargeSuccessActivity;
import com.li.newhuangjinbo.mime.service.adapter.GoldBeasRechargeAdapter;
import com.li.newhuangjinbo.mime.service.entity.GoldBeans;
import com.li.newhuangjinbo.mime.service.entity.ShopAliPayBean;
import com.li.newhuangjinbo.mime.service.entity.WeChatPayBean;
import com.li.newhuangjinbo.mime.service.presenter.GoldBeanRechargePresenter;
import com.li.newhuangjinbo.mime.service.view.IGoldBeanView;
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

public class GoldBeansRechargeFragment extends BaseFragment<GoldBeanRechargePresenter> implements View.OnClickListener, WXPayEntryActivity.WechatPayOkListener {
    @BindView(R.id.apply_extract_commit)
    Button applyExtractCommit;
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
    @BindView(R.id.gv_yiwangtong)
    GradientTextView gvYiwangtong;
    /**
     * Built in the constructor and shared with the adapter; the selection callback flips each
     * item's check flag in place, so the grid and this fragment read the same objects.
     */
    ArrayList<GoldBeans> goldBeanses = new ArrayList<>();
    boolean isAli, isWeixin, isyiwangtong;
    GoldBeanRechargePresenter goldBeanRechargePresenter;
    /**
     * Chosen payment method: empty until a method button is tapped, then "alipay", "wechatpay" or
     * "yiwangtongpay". The confirm case branches on it, and paySuccess forwards it to the success
     * screen.
     */
    String code = "";
    /**
     * Balance text read from preferences in setData; isWechatPayNo puts it back on screen after a
     * failed payment.
     */
    private String goldbean;
    private SharedPreferences.Editor editor;
    /**
     * Package tapped in the grid; it stays null until the first tap, which the confirm case checks
     * before paying.
     */
    private GoldBeans mgoldBean;
    private IWXAPI wxapi;
    /**
     * Order numbers kept from the presenter replies so the later confirmation calls can send them
     * back parsed as longs.
     */
    private String wxOrderNum, aliOrderNum;
    private int startcolor = R.color.text_color_start;
    private int endcolor = R.color.text_color_end;
    private int graycolor = R.color.gray_33;

    /**
     * Seeds the six packages with every check flag false, so no package is preselected.
     */
    public GoldBeansRechargeFragment() {
        goldBeanses.add(new GoldBeans(100, 1, false));
        goldBeanses.add(new GoldBeans(600, 6, false));
        goldBeanses.add(new GoldBeans(3000, 30, false));
        goldBeanses.add(new GoldBeans(9800, 98, false));
        goldBeanses.add(new GoldBeans(29800, 298, false));
        goldBeanses.add(new GoldBeans(59800, 598, false));
    }

    @Override
    public void setData() {
        // Falls back to an empty string when no balance has been stored yet, so the label starts
        // blank.
        goldbean = goldliving.getString("userGoldBean", "");
        editor = goldliving.edit();
        goldBeansRemainingTv.setText("" + goldbean);
        // Registers this fragment for WeChat payment outcomes; isWechatPayOk later reads
        // wxOrderNum, which is set in onsuccess.
        WXPayEntryActivity.setWechatPayOkListener(this);
        // All three method buttons start gray, matching code being empty.
        gvZhifubao.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gray_kuang));
        gvZhifubao.setColor(graycolor, graycolor);
        gvWeixin.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gray_kuang));
        gvWeixin.setColor(graycolor, graycolor);
        gvYiwangtong.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gray_kuang));
        gvYiwangtong.setColor(graycolor, graycolor);
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        recyGolenBean.setLayoutManager(manager);
        GoldBeasRechargeAdapter goldBeasRechargeAdapter = new GoldBeasRechargeAdapter(mContext, goldBeanses);
        recyGolenBean.setAdapter(goldBeasRechargeAdapter);
        recyGolenBean.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Offsets depend on the column in the three-wide grid. For example, position 4
                // gives index 1 (middle column): 8dp left and 27dp top. Column 0 gets 27dp left,
                // and column 2 also gets 22dp on the right.
                int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
                int index = itemPosition % 3;
                if (index == 0) {
                    outRect.set(DimenUtils.dp2px(27), DimenUtils.dp2px(27), 0, 0);
                } else if (index == 1) {
                    outRect.set(DimenUtils.dp2px(8), DimenUtils.dp2px(27), 0, 0);
                } else {
                    outRect.set(DimenUtils.dp2px(8), DimenUtils.dp2px(27), DimenUtils.dp2px(22), 0);
                }
            }
        });
        goldBeasRechargeAdapter.setBeanListener(new GoldBeasRechargeAdapter.BeanListener() {
            @Override
            public void onbeanListener(int position) {
                // Saves the tapped package for confirm, then checks only that item and unchecks
                // the rest, so a single package is marked. notifyDataSetChanged then redraws every
                // cell with the new flags.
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
    public GoldBeanRechargePresenter getPresenter() {
        // This is the only assignment of goldBeanRechargePresenter, which the confirm case and all
        // callbacks use, so payments depend on this having run. iGoldBeanView is set by its field
        // initializer before any instance method can run, so it is non-null here.
        goldBeanRechargePresenter = new GoldBeanRechargePresenter(mContext, iGoldBeanView);
        return goldBeanRechargePresenter;
    }

    @OnClick({R.id.ivBack, R.id.apply_extract_commit, R.id.tv_confirm, R.id.gv_zhifubao, R.id.gv_weixin, R.id.gv_yiwangtong})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // The back view is bound to this method but takes no action here.
            case R.id.ivBack:
                break;
            case R.id.apply_extract_commit:
                Intent intent = new Intent(mContext, GoldDouRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.gv_zhifubao:
                // Each method case gives its own button the purple border and gradient and grays
                // the other two, so one button looks selected.
                code = "alipay";
                gvZhifubao.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_purple_kuang));
                gvWeixin.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gray_kuang));
                gvYiwangtong.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gray_kuang));
                gvZhifubao.setColor(startcolor, endcolor);
                gvYiwangtong.setColor(graycolor, graycolor);
                gvWeixin.setColor(graycolor, graycolor);
                break;
            case R.id.gv_weixin:
                code = "wechatpay";
                gvWeixin.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_purple_kuang));
                gvZhifubao.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gray_kuang));
                gvYiwangtong.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gray_kuang));
                gvWeixin.setColor(startcolor, endcolor);
                gvYiwangtong.setColor(graycolor, graycolor);
                gvZhifubao.setColor(graycolor, graycolor);
                break;
            case R.id.gv_yiwangtong:
                code = "yiwangtongpay";
                // This button toggles: a second tap grays it again without touching the other two
                // buttons.
                isyiwangtong = !isyiwangtong;
                if (isyiwangtong) {
                    gvYiwangtong.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_purple_kuang));
                    gvZhifubao.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gray_kuang));
                    gvWeixin.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gray_kuang));
                    gvYiwangtong.setColor(startcolor, endcolor);
                    gvWeixin.setColor(graycolor, graycolor);
                    gvZhifubao.setColor(graycolor, graycolor);

                } else {
                    gvYiwangtong.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gray_kuang));
                    gvYiwangtong.setColor(graycolor, graycolor);

                }
                break;
            case R.id.tv_confirm:
                // Confirm checks for a package first, then for a method; if either is missing, a
                // toast is shown and nothing is sent.
                if (mgoldBean == null) {
                    t("请选择充值金额");
                    return;
                }
                if (code == "") {
                    t("请选择支付方式");
                    return;
                }
                // The alipay branch sends getDollar() unchanged, while the WeChat branch
                // multiplies it by 100, so a value of 6 goes out as 6 and as 600 respectively. Any
                // other code, which here can only be yiwangtongpay, just shows a toast.
                if (code == "alipay") {

                    LogUtil.e("TAGD", "mgoldBean.getDollar()" + mgoldBean.getDollar());
                    goldBeanRechargePresenter.payali(token, userId, mgoldBean.getDollar());
                } else if (code == "wechatpay") {
                    if (mgoldBean != null) {
                        goldBeanRechargePresenter.payWeChat(token, userId, mgoldBean.getDollar() * 100);
                    }
                } else {
                    t("一网通暂时未开通");
                }
                break;
        }
    }

    /**
     * 充值结果回调
     */

    IGoldBeanView iGoldBeanView = new IGoldBeanView() {
        @Override
        public void onSuccess(ShopAliPayBean result) {
            // The order number is kept so paySuccess can confirm it with checkAliOrder; payV2
            // receives the info string from the same reply.
            aliOrderNum = result.getData().getOrderNum();
            AlipayUtils.getInstance(getActivity()).payV2(new AlipayUtils.OnPaySuccessInterface() {
                @Override
                public void paySuccess() {
                    t("充值成功");
                    // Long.parseLong needs a numeric order number and throws NumberFormatException
                    // otherwise. The chosen code and the package amount are then passed to the
                    // success screen as extras.
                    goldBeanRechargePresenter.checkAliOrder(token, userId, Long.parseLong(aliOrderNum));
                    Intent intent = new Intent(mContext, RechargeSuccessActivity.class);
                    intent.putExtra("code", code);
                    intent.putExtra("money", "" + mgoldBean.getDollar());
                    startActivity(intent);

                }

                @Override
                public void payFailure() {
                    t("充值失败");
                }
            }, result.getData().getInfo());

        }

        @Override
        public void onError(String message) {
            // Errors are only logged together with the current code; the user gets no toast.
            LogUtil.e("TAGD" + code + message);
        }

        @Override
        public void onsuccess(WeChatPayBean result) {
            WeChatPayBean.DataBean data = result.getData();
            // A reply without data ends here, before any WeChat API object is created.
            if (data == null) {
                return;
            }
            // The app id comes from the server reply, so the API is created and registered on each
            // payment rather than once.
            wxapi = WXAPIFactory.createWXAPI(mContext, data.getAppid());
            wxapi.registerApp(data.getAppid());
            // Payment is attempted only when the installed WeChat reports an API level at or above
            // the SDK's pay threshold; otherwise the user is asked to install the client.
            boolean isPaySupported = wxapi.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
            if (data != null) {
                if (isPaySupported) {
                    PayReq req = new PayReq();
                    // The order number is saved before sending so that isWechatPayOk can confirm
                    // it later.
                    wxOrderNum = data.getOrderNum();
                    req.appId = data.getAppid();
                    req.partnerId = data.getPartnerid();
                    req.prepayId = data.getPrepayid();
                    // This fixed package value is the one the WeChat SDK expects for app payments.
                    // The timestamp is appended to an empty string because PayReq holds it as a
                    // string.
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = data.getNoncestr();
                    req.timeStamp = data.getTimestamp() + "";
                    req.sign = data.getSign();
                    // A false result means the request was not handed to the WeChat client at all.
                    boolean send = wxapi.sendReq(req);
                    if (send == false) {
                        t("手机未安装微信或版本不支持");
                    }

                } else {
                    t("请安装微信客户端");
                }
            }

        }

        @Override
        public void getGoldBean(String string) {
            goldBeansRemainingTv.setText(string);
            editor.putString("userGoldBean", string).commit();
        }
    };

    /**
     * 微信充值成功
     */
    @Override
    public void isWechatPayOk() {
        t("充值成功");
        // Confirms the order with the server using wxOrderNum saved in onsuccess; Long.parseLong
        // throws if that value is null or non-numeric.
        goldBeanRechargePresenter.checkWXOrder(token, userId, Long.parseLong(wxOrderNum));

    }

    @Override
    public void isWechatPayNo() {
        t("充值失败");
        // Restores the label to the balance read in setData.
        goldBeansRemainingTv.setText("" + goldbean);
    }

    @Override
    protected void addListeners() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_gold_beans;
    }

}
