/*
 * Shows a recharge-success screen from two intent extras: the amount, prefixed with ￥, and a
 * payment code that changes the label only when it is alipay. The back icon and the finish button
 * both just close the screen.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.NoToobarStatusBaseActivity;

public class RechargeSuccessActivity extends NoToobarStatusBaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_success);

        ButterKnife.bind(this);
        String code = getIntent().getStringExtra("code");
        String money = getIntent().getStringExtra("money");

        // code is used without a null check, so callers must always pass the code extra; any other
        // value keeps the layout's own label.
        if (code.equals("alipay")) {
            tvCode.setText("支付宝支付");
        }
        // money is shown as passed, with no number formatting.
        tvMoney.setText("￥"+money);
        tvTitle.setText("充值成功");

    }


    @OnClick({R.id.ivBack, R.id.tv_finish})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tv_finish:
                finish();
                break;
        }

    }
}
