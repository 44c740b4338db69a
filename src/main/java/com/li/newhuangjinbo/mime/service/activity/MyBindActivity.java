/*
 * Screen for binding a withdrawal account, with name, code and account inputs and two radio
 * buttons. onViewClicked handles five ids. Back finishes and commit opens
 * GoldBeansExtractActivity. The two radio buttons choose which of wxLin and zfLin is shown, and
 * the verify text has an empty branch.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseActivityNoToobar;
import com.li.newhuangjinbo.custom.ChineseEditText;

/**
 * 绑定微信提现账号
 */
public class MyBindActivity extends BaseActivityNoToobar {

    @BindView(R.id.iv_my_bind_account_back)
    ImageView ivMyBindAccountBack;
    @BindView(R.id.tv_my_bind_account_commit)
    TextView tvMyBindAccountCommit;
    @BindView(R.id.bind_account_name)
    ChineseEditText bindAccountName;
    @BindView(R.id.bind_account_code)
    EditText bindAccountCode;
    @BindView(R.id.send_verify_tv)
    TextView sendVerifyTv;
    @BindView(R.id.my_bind_wx)
    RadioButton myBindWx;
    @BindView(R.id.my_bind_zf)
    RadioButton myBindZf;
    @BindView(R.id.wx_lin)
    View wxLin;
    @BindView(R.id.zf_lin)
    View zfLin;
    @BindView(R.id.bind_account_)
    EditText bindAccount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bind);
        // Must follow setContentView, since ButterKnife looks up the annotated ids in the content
        // set here.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_my_bind_account_back, R.id.tv_my_bind_account_commit, R.id.send_verify_tv, R.id.my_bind_wx, R.id.my_bind_zf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_my_bind_account_back:
                finish();
                break;
            case R.id.tv_my_bind_account_commit:
                startActivity(new Intent(this, GoldBeansExtractActivity.class));
                break;
            case R.id.send_verify_tv:
                break;

            case R.id.my_bind_wx:
                // INVISIBLE rather than GONE keeps the hidden view's space, so the layout does not
                // shift when the radio choice changes.
                wxLin.setVisibility(View.VISIBLE);
                zfLin.setVisibility(View.INVISIBLE);
                break;
            case R.id.my_bind_zf:
                wxLin.setVisibility(View.INVISIBLE);
                zfLin.setVisibility(View.VISIBLE);
                break;
        }
    }
}
