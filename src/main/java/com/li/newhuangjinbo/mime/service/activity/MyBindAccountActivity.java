/*
 * Form for binding a withdrawal account: it binds two text views, four inputs, a confirm button
 * and a back icon. Both clicks are routed through onClick. Confirm opens GoldBeansExtractActivity
 * without reading any input, and back finishes this screen.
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
 * 绑定提现账号
 *
 */
public class MyBindAccountActivity extends BaseActivityNoToobar implements View.OnClickListener {

    @BindView(R.id.gold_beans_extract_use_tv)
    TextView goldBeansExtractUseTv;
    @BindView(R.id.gold_beans_extract_convert_tv)
    TextView goldBeansExtractConvertTv;
    @BindView(R.id.et_tixian_jine)
    EditText etTixianJine;
    @BindView(R.id.et_kahao)
    EditText etKahao;
    @BindView(R.id.et_kaihu)
    EditText etKaihu;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.btn_comfirm)
    Button btnComfirm;
    @BindView(R.id.iv_back_bind_account)
    ImageView iv_back_bind_account;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bind_account);
        // Binding has to follow setContentView so the annotated views exist in the hierarchy.
        ButterKnife.bind(this);
    }

    @Override
    @OnClick({R.id.btn_comfirm,R.id.iv_back_bind_account})
    public void onClick(View v) {
        // The OnClick annotation registers only these two ids, so the default branch is not
        // reached through the binding.
        switch (v.getId()) {
            case R.id.btn_comfirm:
                startActivity(new Intent(this,GoldBeansExtractActivity.class));
                break;
            case R.id.iv_back_bind_account:
                MyBindAccountActivity.this.finish();
                break;
            default:
                break;
        }
    }
}
