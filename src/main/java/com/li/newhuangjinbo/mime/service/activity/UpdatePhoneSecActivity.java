/*
 * Second step of changing the bound phone number: the user types a new number, requests a code for
 * it, then submits the number and code. onViewClicked checks the input before calling the
 * presenter, whose results come back through getMVerificationCode, resetPhone and onError. setData
 * reads the user id from the GOLDLIVING preferences and builds a 60-second timer that locks the
 * code button. A successful change writes the new number back to those preferences, and onDestroy
 * stops the timer.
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
import com.li.newhuangjinbo.login.mvp.model.ReVerificationCodeBean;
import com.li.newhuangjinbo.login.mvp.model.VerifyCodeBean;
import com.li.newhuangjinbo.mime.service.presenter.UpdatePhoneSecPresenter;
import com.li.newhuangjinbo.mime.service.view.IUpdatePhoneSecView;

/**
 * 更换手机号第二步：给新号码发验证码，校验后改绑，成功后把新号码记为 user_phone。
 */
public class UpdatePhoneSecActivity extends MvpBaseActivity<UpdatePhoneSecPresenter> implements IUpdatePhoneSecView {
    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    @BindView(R.id.et_new_check)
    EditText etNewCheck;
    @BindView(R.id.get_new_verify_code)
    TextView getNewVerifyCode;
    @BindView(R.id.modify_commit)
    Button modifyCommit;

    private SharedPreferences sharedPreferences;
    private long userId;
    private String newPhone;
    private CountDownTimer timeCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_phone_sec;
    }

    @Override
    protected void setData() {
        initToolbar("绑定新手机号");
        sharedPreferences = mContext.getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE);
        // A missing uid yields 0, and that 0 is then sent with resetPhone.
        userId = sharedPreferences.getLong("uid", 0);
        // Runs 60 s and ticks every 1000 ms; with l = 45000 the label reads "45s后重试", and onFinish
        // restores the text and clickability.
        timeCount = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                getNewVerifyCode.setClickable(false);
                getNewVerifyCode.setText(l / 1000 + "s后重试");
            }

            @Override
            public void onFinish() {
                getNewVerifyCode.setText("获取验证码");
                getNewVerifyCode.setClickable(true);
            }
        };
    }

    @Override
    protected void addListeners() {

    }

    @Override
    public UpdatePhoneSecPresenter creatPresenter() {
        return new UpdatePhoneSecPresenter(this);
    }

    @OnClick({R.id.get_new_verify_code, R.id.modify_commit})
    public void onViewClicked(View view) {
        // The length check comes before the switch, so both buttons need exactly 11 characters
        // after trimming; digits are not checked.
        newPhone = etNewPhone.getText().toString().trim();
        if (newPhone.length() != 11) {
            t("请输入正确的手机号");
            return;
        }
        switch (view.getId()) {
            case R.id.get_new_verify_code:
                mPresenter.getVerifyCode(newPhone);
                break;
            case R.id.modify_commit:
                String code = etNewCheck.getText().toString().trim();
                // Only emptiness is checked here; a wrong code is left to the server.
                if (code.length() == 0) {
                    t("请输入验证码");
                    return;
                }
                mPresenter.resetPhone(newPhone, code, userId);
                break;
        }
    }

    @Override
    public void getMVerificationCode(ReVerificationCodeBean data) {
        if (data != null && data.getErrCode() == 0) {
            // The countdown starts only when the reply has errCode 0, so a null or failed reply
            // leaves the button clickable for a retry.
            timeCount.start();
        }
    }

    @Override
    public void resetPhone(VerifyCodeBean verifyCodeBean) {
        // newPhone holds the number last validated in onViewClicked; commit writes synchronously
        // before the screen closes.
        sharedPreferences.edit().putString("user_phone", newPhone).commit();
        t("手机号已更换");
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
        // timeCount is null if setData never ran; cancelling stops onTick from touching views
        // after the activity is destroyed.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }
}
