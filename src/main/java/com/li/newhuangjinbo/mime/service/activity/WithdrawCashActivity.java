/*
 * Shows the withdraw-cash screen: it inflates its layout, binds the header views and closes when
 * the back icon is tapped. The base activity is parameterized with WithdrawCashPresenter, which
 * creatPresenter builds with this activity as its view.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpNoToolbarBaseActivity;
import com.li.newhuangjinbo.mime.service.presenter.WithdrawCashPresenter;
import com.li.newhuangjinbo.mime.service.view.IWithdrawCashView;

/**
 * 提现
 */
public class WithdrawCashActivity extends MvpNoToolbarBaseActivity<WithdrawCashPresenter> implements IWithdrawCashView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rlBack)
    LinearLayout rlBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.head_title_status)
    View headTitleStatus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_cash);
        // Binding follows setContentView so the header views exist when ButterKnife looks them up.
        ButterKnife.bind(this);
    }

    @Override
    public WithdrawCashPresenter creatPresenter() {
        // The presenter receives this activity, through which it reaches the IWithdrawCashView
        // callbacks.
        return new WithdrawCashPresenter(this);
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public void addData() {

    }

    @Override
    public void error() {

    }

    /**
     * Only ivBack is bound here; rlBack and the other header views get no click handler.
     */
    @OnClick(R.id.ivBack)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }
}
