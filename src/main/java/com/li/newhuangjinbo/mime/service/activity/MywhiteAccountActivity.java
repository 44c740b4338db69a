/*
 * Shows a screen with a set title and a visible right-hand text. onClick is bound to the back
 * icon, the right text and tv_xieyi. Back finishes the screen, and the right text opens
 * GoldBeansRechargeRecordActivity.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.NoToobarStatusBaseActivity;

public class MywhiteAccountActivity extends NoToobarStatusBaseActivity implements View.OnClickListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mywhite_account);
        // bind must run before the title and right text are set, since those fields stay null
        // until it does.
        ButterKnife.bind(this);
        tvTitle.setText("关注公众号提现");
        tvRight.setText("金币记录");
        tvRight.setVisibility(View.VISIBLE);

    }

    @Override
    @OnClick({R.id.ivBack, R.id.tvRight, R.id.tv_xieyi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvRight:
                startActivity(new Intent(this, GoldBeansRechargeRecordActivity.class));
                break;
        }
    }
}
