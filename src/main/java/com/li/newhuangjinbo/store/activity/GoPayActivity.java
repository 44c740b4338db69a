/*
 * Checkout screen that shows the order total passed in by the starting Intent, lists the order
 * through GoPayAdapter, and lets the user pick one of three payment options. The three option
 * images act as a radio group: each click listener highlights its own image, greys the other two
 * and sets the matching boolean flag. The confirm button reads those flags, refuses to continue
 * while none is set, and otherwise calls addOrder. The back button and address row are dispatched
 * by the same onClick, which the generated view binding wires to the views.
 */
package com.li.newhuangjinbo.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseActivityNoToobar;
import com.li.newhuangjinbo.custom.CustomLinearLayoutManager;
import com.li.newhuangjinbo.mime.service.activity.SiteListActivity;
import com.li.newhuangjinbo.store.adapter.GoPayAdapter;
import com.li.newhuangjinbo.util.LogUtil;
import com.li.newhuangjinbo.util.PayUtils;
import com.li.newhuangjinbo.widget.GradientTextView;

public class GoPayActivity extends BaseActivityNoToobar implements View.OnClickListener {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_back_actionbar)
    ImageView ivBackActionbar;
    @BindView(R.id.shoppingcat_num)
    TextView shoppingcatNum;
    @BindView(R.id.recy_go_pay)
    RecyclerView recyGoPay;
    @BindView(R.id.tv_total)
    GradientTextView tv_total;
    @BindView(R.id.tv_confirm_pay)
    TextView tv_confirm_pay;
    @BindView(R.id.tv_name_connect)
    TextView tvNameConnect;
    @BindView(R.id.tv_phone_connect)
    TextView tvPhoneConnect;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address_item)
    LinearLayout llAddressItem;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.rl_empty_view)
    RelativeLayout rlEmptyView;
    @BindView(R.id.single_checkBox_weixin)
    ImageView singleCheckBoxWeixin;
    @BindView(R.id.single_checkBox_zhifubao)
    ImageView singleCheckBoxZhifubao;
    @BindView(R.id.single_checkBox_yikatong)
    ImageView singleCheckBoxYikatong;
    @BindView(R.id.tv_total_shop)
    TextView tvTotalShop;
    @BindView(R.id.tv_yunfei)
    TextView tvYunfei;

    /**
     * Item count and total price read from the Intent extras in onCreate; both are also handed to
     * GoPayAdapter.
     */
    int mtotalCount;
    double mtotalPrice;
    /**
     * Set in addOrder to the chosen method's key, either "weixin" or "alipay".
     */
    private String payment_method;
    /**
     * Selection flags for the three payment options; at most one is true after a click, and all
     * three stay false until the user picks one.
     */
    boolean isWeixin;
    boolean isZhifubao;
    boolean isYikatong;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go_pay);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // Missing extras fall back to 0, so the screen then shows "￥0.0".
        mtotalCount = intent.getIntExtra("mtotalCount", 0);
        mtotalPrice = intent.getDoubleExtra("mtotalPrice", 0);
        LogUtil.e("TAGD", "GoPayActivity  mtotalPrice" + mtotalPrice);
        // Plain double concatenation, so a total of 12.5 is shown as "￥12.5" and 12 as "￥12.0",
        // with no fixed decimal places.
        tv_total.setText("￥" + mtotalPrice);
        tv_total.setColor(R.color.text_color_start, R.color.text_color_end);

        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
        // Scrolling is turned off on the list's layout manager.
        layoutManager.setScrollEnabled(false);
        recyGoPay.setLayoutManager(layoutManager);
        GoPayAdapter goPayAdapter = new GoPayAdapter(this, mtotalCount, mtotalPrice);
        recyGoPay.setAdapter(goPayAdapter);

        setData();
    }

    /**
     * Installs the three option listeners; each one resets all three images and all three flags,
     * so the flags never disagree with what is highlighted.
     */
    private void setData() {
        singleCheckBoxWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                singleCheckBoxWeixin.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.checkbox));
                singleCheckBoxZhifubao.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.cb_gray));
                singleCheckBoxYikatong.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.cb_gray));

                isWeixin = true;
                isZhifubao = false;
                isYikatong = false;
            }
        });

        singleCheckBoxZhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                singleCheckBoxZhifubao.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.checkbox));
                singleCheckBoxWeixin.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.cb_gray));
                singleCheckBoxYikatong.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.cb_gray));

                isWeixin = false;
                isZhifubao = true;
                isYikatong = false;
            }
        });

        singleCheckBoxYikatong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                singleCheckBoxYikatong.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.checkbox));
                singleCheckBoxWeixin.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.cb_gray));
                singleCheckBoxZhifubao.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.cb_gray));

                isWeixin = false;
                isZhifubao = false;
                isYikatong = true;
            }
        });
    }


    /**
     * Receives clicks from the back button, the confirm button and the address row through the
     * generated binding, which calls this method for each of them.
     */
    @OnClick({R.id.rl_back, R.id.tv_confirm_pay,R.id.ll_address_item})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_address_item:
                // Opens the address list from the shared context; nothing here reads a result
                // back.
                Intent intent = new Intent(mContext, SiteListActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.tv_confirm_pay:
                // Guard for the case where no option has been tapped yet: a prompt is shown and no
                // order step runs.
                if (!isWeixin && !isZhifubao && !isYikatong) {
                    t("请选择一种支付方式");
                    return;
                }
                addOrder();
                break;
        }
    }

    /**
     * Acts on the selected flag. For WeChat it first checks whether the client is installed; if it
     * is missing, a message is shown, the method key is recorded, and the method returns. For
     * Alipay it records "alipay" and opens the payment success screen.
     */
    private void addOrder() {
        if (isWeixin) {
            if (!PayUtils.isWeixinAvilible(this)) {
                t("支付失败,请安装微信客户端");
                payment_method = "weixin";
                return;
            }
        } else if (isZhifubao) {
            payment_method = "alipay";
            startActivity(new Intent(this, PaySuccessActivity.class));
        }

    }
}
