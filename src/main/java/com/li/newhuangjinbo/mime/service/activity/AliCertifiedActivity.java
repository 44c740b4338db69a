/*
 * Checks a real name and an ID card number locally, then asks the presenter for a certification
 * URL. On success the URL opens in ADWebActivity and this screen closes. The token and user id
 * read in setData go with the request. Presenter errors are shown as toasts, and the loading,
 * error, empty and no-network hooks do nothing.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivity;
import com.li.newhuangjinbo.login.ui.ADWebActivity;
import com.li.newhuangjinbo.mime.service.entity.ALiCallBackUrlBean;
import com.li.newhuangjinbo.mime.service.presenter.AliCertifiedPresenter;
import com.li.newhuangjinbo.mime.service.view.IAliCertifiedView;
import com.li.newhuangjinbo.util.Validator;

/**
 * 芝麻认证：填写真实姓名和身份证号，向服务器取认证地址后在网页中打开。
 */
public class AliCertifiedActivity extends MvpBaseActivity<AliCertifiedPresenter> implements IAliCertifiedView {
    @BindView(R.id.et_ali_name)
    EditText etAliName;
    @BindView(R.id.et_ali_card)
    EditText etAliCard;
    @BindView(R.id.btn_ali_commit)
    Button btnAliCommit;

    private String token;
    private long userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ali_certified;
    }

    @Override
    protected void setData() {
        initToolbar("芝麻认证");
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE);
        // A missing token becomes an empty string, and it is sent as-is.
        token = sharedPreferences.getString("token", "");
        // A missing uid becomes 0, and it is sent as-is.
        userId = sharedPreferences.getLong("uid", 0);
    }

    @Override
    protected void addListeners() {

    }

    @Override
    public AliCertifiedPresenter creatPresenter() {
        return new AliCertifiedPresenter(this);
    }

    @OnClick(R.id.btn_ali_commit)
    public void onViewClicked() {
        String name = etAliName.getText().toString().trim();
        String cardNo = etAliCard.getText().toString().trim();
        // Both inputs are trimmed before validation. The first failing check shows its message and
        // returns, so no request is made.
        if (!Validator.isChinese(name)) {
            t("请输入真实姓名");
            return;
        }
        if (!Validator.isIDCard(cardNo)) {
            t("请输入正确的身份证号");
            return;
        }
        // Passed in the order of callbackUrl's query keys: Token, name, userId, cardNo.
        mPresenter.getCallBackUrl(token, name, userId, cardNo);
    }

    @Override
    public void getCallBackUrl(ALiCallBackUrlBean data) {
        Intent intent = new Intent(this, ADWebActivity.class);
        // The response's data string becomes the page URL under "webUrl".
        intent.putExtra("webUrl", data.getData());
        intent.putExtra("webTitle", "芝麻认证");
        startActivity(intent);
        // Finishing removes this form from the back stack, so leaving the web page does not return
        // here.
        finish();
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
