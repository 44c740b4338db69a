/*
 * Shows the phone number stored under "user_phone" and opens the change-number flow. The number is
 * read in onResume, not setData, so returning from a flow that rewrote the preference shows the
 * new value. Presenter errors become toasts, and the other view hooks do nothing.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivity;
import com.li.newhuangjinbo.mime.service.presenter.BoundPhonePresenter;
import com.li.newhuangjinbo.mime.service.view.IBoundPhoneView;

/**
 * 已绑定的手机号：显示当前号码，「更换手机号」进入 UpdatePhoneFirActivity（先验证原号码）。
 */
public class BoundPhoneActivity extends MvpBaseActivity<BoundPhonePresenter> implements IBoundPhoneView {
    @BindView(R.id.tv_bound_phone)
    TextView tvBoundPhone;
    @BindView(R.id.btn_change_phone)
    Button btnChangePhone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bound_phone;
    }

    @Override
    protected void setData() {
        initToolbar("手机绑定");
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences sharedPreferences = getSharedPreferences("GOLDLIVING", MODE_PRIVATE);
        // A missing "user_phone" key shows the label followed by nothing.
        tvBoundPhone.setText("已绑定手机号：" + sharedPreferences.getString("user_phone", ""));
    }

    @Override
    protected void addListeners() {

    }

    @Override
    public BoundPhonePresenter creatPresenter() {
        return new BoundPhonePresenter(this);
    }

    @OnClick(R.id.btn_change_phone)
    public void onViewClicked() {
        // This screen is not finished, so back returns here and onResume reloads the number.
        startActivity(new Intent(this, UpdatePhoneFirActivity.class));
    }

    @Override
    public void onError(String msg) {
        t(msg);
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
}
