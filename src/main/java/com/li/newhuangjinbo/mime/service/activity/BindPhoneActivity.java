/*
 * Binds a phone number to the account in two steps: request a verification code, then submit the
 * code and a password. Both clickable views share onViewClicked, which first requires an
 * 11-character number. A successful code request starts a 60-second countdown that blocks the code
 * button. A successful bind saves the number under "user_phone" in the "GOLDLIVING" preferences
 * and closes the screen.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivity;
import com.li.newhuangjinbo.mime.service.entity.BindPhoneBean;
import com.li.newhuangjinbo.mime.service.entity.BindVerifyCodeBean;
import com.li.newhuangjinbo.mime.service.presenter.BindPhonePresenter;
import com.li.newhuangjinbo.mime.service.view.IBindPhoneView;
import com.li.newhuangjinbo.util.MD5;

/**
 * 绑定手机号（尚未绑定时由设置页进入）：手机号、验证码和登录密码，密码与注册时一样加盐两次 MD5。
 */
public class BindPhoneActivity extends MvpBaseActivity<BindPhonePresenter> implements IBindPhoneView {
    @BindView(R.id.et_bind_phone)
    EditText etBindPhone;
    @BindView(R.id.et_bind_code)
    EditText etBindCode;
    @BindView(R.id.et_bind_pwd)
    EditText etBindPwd;
    @BindView(R.id.tv_bind_get_code)
    TextView tvBindGetCode;
    @BindView(R.id.btn_bind_phone)
    Button btnBindPhone;

    private SharedPreferences sharedPreferences;
    private String token;
    private long userId;
    /**
     * Overwritten on every click of either view. The value saved on success is the field's content
     * at the last click.
     */
    private String mobile;
    private CountDownTimer timeCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void setData() {
        initToolbar("绑定手机号");
        sharedPreferences = mContext.getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");
        userId = sharedPreferences.getLong("uid", 0);
        // Counts down 60 s in 1 s ticks. Each tick makes the code view unclickable, and onFinish
        // makes it clickable again.
        timeCount = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                tvBindGetCode.setClickable(false);
                // l is milliseconds left, so 59400 ms shows "59s后重试" through integer division.
                tvBindGetCode.setText(l / 1000 + "s后重试");
            }

            @Override
            public void onFinish() {
                tvBindGetCode.setText("获取验证码");
                tvBindGetCode.setClickable(true);
            }
        };
    }

    @Override
    protected void addListeners() {

    }

    @Override
    public BindPhonePresenter creatPresenter() {
        return new BindPhonePresenter(this);
    }

    @OnClick({R.id.tv_bind_get_code, R.id.btn_bind_phone})
    public void onViewClicked(View view) {
        mobile = etBindPhone.getText().toString().trim();
        // Only the length is checked, so any 11 characters pass, letters included. Both actions
        // need this check.
        if (mobile.length() != 11) {
            t("请输入正确的手机号");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_bind_get_code:
                mPresenter.getBindVerifyCode(token, mobile);
                break;
            case R.id.btn_bind_phone:
                String code = etBindCode.getText().toString().trim();
                String pwd = etBindPwd.getText().toString().trim();
                if (code.length() == 0) {
                    t("请输入验证码");
                    return;
                }
                // The check uses the trimmed length, so exactly 6 characters is accepted.
                if (pwd.length() < 6) {
                    t("请输入6位以上的密码");
                    return;
                }
                // The trimmed password gets the fixed salt prefix, is hashed with MD5 twice, and
                // is prefixed with "###". Only this value is sent, never the typed text.
                pwd = "###" + MD5.MD5(MD5.MD5("amaYfyIfQbJhkWHuL4" + pwd));
                // Passed in the order of bindMobile's query keys: Token, verifyCode, loginType,
                // mobile, userid, pwdSaltMd5x2.
                mPresenter.getBindPhone(token, code, "MOBILE", mobile, String.valueOf(userId), pwd);
                break;
        }
    }

    @Override
    public void getBindVerifyCode(BindVerifyCodeBean verifyCode) {
        // The countdown starts only after a successful code response. A failed request leaves the
        // code view usable.
        timeCount.start();
    }

    @Override
    public void getBindPhone(BindPhoneBean bindPhoneBean) {
        // commit writes synchronously, so BoundPhoneActivity reads the new "user_phone" when it
        // resumes.
        sharedPreferences.edit().putString("user_phone", mobile).commit();
        t("绑定成功");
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // timeCount is created in setData, hence the null check. Cancelling stops ticks from
        // updating the view after destruction.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }
}
