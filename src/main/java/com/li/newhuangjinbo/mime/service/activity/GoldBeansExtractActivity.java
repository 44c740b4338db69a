/*
 * Screen for exchanging gold beans for cash. It binds the amount field, the conversion and balance
 * labels and the buttons from its layout. Only the back arrow and the commit button have handlers
 * here: back closes the screen, and commit opens GoldBeansRechargeRecordActivity.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseActivityNoToobar;

/**
 * 金豆兑换现金
 */
public class GoldBeansExtractActivity extends BaseActivityNoToobar implements View.OnClickListener {

    @BindView(R.id.iv_back_tixian)
    ImageView iv_back_tixian;
    @BindView(R.id.account_change_btn)
    Button accountChangeBtn;
    @BindView(R.id.gold_beans_extract_gold_tv)
    EditText goldBeansExtractGoldTv;
    @BindView(R.id.apply_extract_commit)
    Button applyExtractCommit;
    @BindView(R.id.gold_beans_extract_convert_tv)
    TextView goldBeansExtractConvertTv;
    @BindView(R.id.gold_beans_extract_arrive_tv)
    TextView goldBeansExtractArriveTv;
    @BindView(R.id.gold_beans_extract_money_user_tv)
    TextView goldBeansExtractMoneyUserTv;
    @BindView(R.id.gold_beans_extract_btn)
    Button goldBeansExtractBtn;
    @BindView(R.id.gold_beans_extract_use_tv)
    TextView goldBeansExtractUseTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_beans_extract);
        // Binding must follow setContentView, because the fields are looked up in that layout.
        ButterKnife.bind(this);

    }


    /**
     * Both ids go to this one method, which also satisfies View.OnClickListener; the switch tells
     * the two apart by view id.
     */
    @OnClick({R.id.iv_back_tixian, R.id.apply_extract_commit})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_back_tixian:
                finish();
                break;
            case R.id.apply_extract_commit:
//                跳转金豆记录
                startActivity(new Intent(GoldBeansExtractActivity.this, GoldBeansRechargeRecordActivity.class));
                break;
        }
    }


}
