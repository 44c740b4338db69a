/*
 * This is the first step of the anchor application, a real-name verification screen offering two
 * ways to verify. On create, it shows any error text passed in through the "errorMsg" extra. A tap
 * then opens either the Alipay verification screen or the other verification screen and closes
 * this one. checkIsAuth reacts to a verification status from the presenter: it shows a message and
 * closes, or it sends the user back to Alipay verification.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivity;
import com.li.newhuangjinbo.mime.service.presenter.ApplyAnchorFirPresenter;
import com.li.newhuangjinbo.mime.service.view.IApplyLiveFirView;
import com.li.newhuangjinbo.mvp.moudle.CheckAuthBean;

/**
 * 主播申请
 *
 */
public class ApplyAnchorFir extends MvpBaseActivity<ApplyAnchorFirPresenter> implements IApplyLiveFirView {

    @BindView(R.id.btn_ali_certified)
    Button btnAliCertified;
    @BindView(R.id.tv_error)
    TextView tvError;
    private String errorMsg = "error";
    private ApplyAnchorFirPresenter mPresenter = new ApplyAnchorFirPresenter(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        errorMsg = getIntent().getStringExtra("errorMsg");
        // Both null and an empty extra count as empty here, as does the placeholder "error", so
        // none of them shows the error line.
        if (TextUtils.isEmpty(errorMsg) || "error".equals(errorMsg)) {
            tvError.setVisibility(View.GONE);
        } else {
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(errorMsg);
        }
    }

    @Override
    public ApplyAnchorFirPresenter creatPresenter() {
        return new ApplyAnchorFirPresenter(this);
    }

    @Override
    protected void setData() {
        initToolbar("实名认证");
    }

    @Override
    protected void addListeners() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_anchor_fir;
    }

    /**
     * Time of the last accepted tap, in milliseconds; it starts at 0, so the first tap always
     * passes.
     */
    long time = 0;

    @OnClick({R.id.btn_ali_certified, R.id.tv_other_cer})
    public void onViewClicked(View view) {
        // Taps less than 600 ms after the last accepted one are dropped. For example, a tap
        // accepted at 10000 blocks one at 10400 (a gap of 400), but one at 10700 goes through.
        if ((System.currentTimeMillis() - time) < 600) return;
        time = System.currentTimeMillis();
        switch (view.getId()) {
            case R.id.btn_ali_certified://支付宝认证
                startActivity(new Intent(this, AliCertifiedActivity.class));
                finish();
                break;
            case R.id.tv_other_cer://其他认证 
                startActivity(new Intent(this, ApplyLiveActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void showErrorView() {
    }

    @Override
    public void showNoNetView() {
    }

    @Override
    public void showEmptyView() {
    }

    @Override
    public void onError(String errorCode) {
    }

    @Override
    public void checkIsAuth(CheckAuthBean bean) {
        // Status 0 does nothing. 1 means verification is in progress and 2 means it has passed;
        // both show a message and close. Any other value counts as failed and reopens Alipay
        // verification.
        if (bean.getData() != 0) {
            if (bean.getData() == 1) {
                t("正在认证中");
                finish();
            } else if (bean.getData() == 2) {
                t("您已通过认证");
                finish();
            } else {
                t("认证失败，请重新认证");
                startActivity(new Intent(this, AliCertifiedActivity.class));
                finish();
            }
        }

    }
}
