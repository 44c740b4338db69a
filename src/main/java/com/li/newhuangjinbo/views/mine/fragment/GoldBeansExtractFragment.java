/*
 * Screen for withdrawing gold beans, built as an activity on the no-toolbar base class. onCreate
 * sets the layout and then binds its view fields, which also wires the commit button and back icon
 * to onClick through the generated binding. Commit opens the recharge record activity, and the
 * back icon closes this screen.
 */
package com.li.newhuangjinbo.views.mine.fragment;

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
import com.li.newhuangjinbo.mime.service.activity.GoldBeansRechargeRecordActivity;

//提现
public class GoldBeansExtractFragment extends BaseActivityNoToobar implements View.OnClickListener {

    /**
     * Receives clicks from both bound views and tells them apart by view id; any other id is
     * ignored.
     */
    @Override
    @OnClick({R.id.apply_extract_commit,R.id.iv_back_tixian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.apply_extract_commit:

                Intent intent= new Intent(this, GoldBeansRechargeRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_back_tixian:
                finish();
                break;
            default:
                break;

        }
    }

    /**
     * These fields stay null until ButterKnife.bind in onCreate fills them.
     */
    @BindView(R.id.apply_extract_commit)
    Button applyExtractCommit;
    @BindView(R.id.gold_beans_extract_use_tv)
    TextView goldBeansExtractUseTv;
    @BindView(R.id.gold_beans_extract_convert_tv)
    TextView goldBeansExtractConvertTv;
    @BindView(R.id.gold_beans_extract_money_user_tv)
    TextView goldBeansExtractMoneyUserTv;
    @BindView(R.id.account_change_btn)
    Button accountChangeBtn;
    @BindView(R.id.gold_beans_extract_gold_tv)
    EditText goldBeansExtractGoldTv;
    @BindView(R.id.gold_beans_extract_arrive_tv)
    TextView goldBeansExtractArriveTv;
    @BindView(R.id.gold_beans_extract_btn)
    Button goldBeansExtractBtn;


    @BindView(R.id.iv_back_tixian)
    ImageView iv_back_tixian;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the binding searches the window's decor
        // view and its required lookups would throw if the views were not there yet.
        setContentView(R.layout.activity_gold_beans_extract);
        ButterKnife.bind(this);
    }
}
