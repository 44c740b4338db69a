/*
 * Runs phone registration. The user enters a phone number, a verification code, a password and an
 * invitation code that is not checked, accepts the service agreement, and submits to
 * RegisterPresenterImpl. The presenter replies through getVerificationCode, doRegister or onError.
 * A successful code request starts a 60-second countdown on the request label. Successful
 * registration stops that countdown, opens LoginActivity with the phone number and closes this
 * screen. The register button and the agreement link share a five-second throttle, and touches
 * outside the focused input hide the keyboard.
 */
package com.li.newhuangjinbo.login.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivity;
import com.li.newhuangjinbo.login.mvp.model.DoRegisterBean;
import com.li.newhuangjinbo.login.mvp.model.ReVerificationCodeBean;
import com.li.newhuangjinbo.login.mvp.presenter.impl.RegisterPresenterImpl;
import com.li.newhuangjinbo.login.mvp.view.IRegisterView;

//注册
public class RegisterActivity extends MvpBaseActivity<RegisterPresenterImpl> implements IRegisterView {

    private static final String TAG = "REGISTERACTIVITY";
    @BindView(R.id.et_register_phone_num)
    EditText etRegisterPhoneNum;
    @BindView(R.id.et_register_check)
    EditText etRegisterCheck;
    @BindView(R.id.tv_get_verification)
    TextView tvGetVerification;
    @BindView(R.id.et_register_pwd)
    EditText etRegisterPwd;
    @BindView(R.id.et_invitationCode)
    EditText etInvitationCode;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.agree_consent)
    ImageView agreeConsent;
    @BindView(R.id.register_tv_const)
    LinearLayout registerTvConst;
    /**
     * Created in setData and started only by a successful code reply; doRegister and onDestroy
     * cancel it.
     */
    private CountDownTimer timeCount;
    /**
     * Starts true, so the agreement counts as accepted until the icon is first tapped.
     */
    private boolean isAgreeConstraint = true;  //是否同意服务协议

    private final long DELAYTIME = 5 * 1000; //延时时间
    /**
     * Last accepted click of the register button or the agreement link; the code-request label has
     * no throttle of its own.
     */
    private long lastTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void setData() {
        initToolbar("手机注册");
        // Example: 42500 ms left floors to "42s后重试", and the label stays unclickable until
        // onFinish.
        timeCount = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetVerification.setClickable(false);
                tvGetVerification.setText(millisUntilFinished / 1000 + "s后重试");
            }

            @Override
            public void onFinish() {
                tvGetVerification.setText("获取验证码");
                tvGetVerification.setClickable(true);
            }
        };
    }

    @Override
    protected void addListeners() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public RegisterPresenterImpl creatPresenter() {
        return new RegisterPresenterImpl(this);
    }

    @OnClick({R.id.tv_get_verification, R.id.agree_consent, R.id.btn_register, R.id.register_tv_const})
    public void onViewClicked(View view) {
        // The phone is read on every click, including the toggle and the link, which ignore it.
        String phoneNum = getString(etRegisterPhoneNum);
        switch (view.getId()) {
            case R.id.tv_get_verification:
                // Repeat requests are limited only by this length check and, once a code has been
                // sent, by the countdown that disables the label.
                if (phoneNum.length() != 11) {
                    t("您输入的手机号格式不正确");
                    return;
                }
                //请求发送验证码
                mPresenter.getVerificationCode(phoneNum);
                break;
            case R.id.agree_consent:
                // Icon and flag are swapped together, so the image always matches the state the
                // register branch checks.
                if (isAgreeConstraint) {
                    agreeConsent.setImageResource(R.drawable.sureno);
                    isAgreeConstraint = false;
                } else {
                    agreeConsent.setImageResource(R.drawable.sure);
                    isAgreeConstraint = true;
                }
                break;
            case R.id.btn_register:
                String checkCode = getString(etRegisterCheck);//验证码
                String pwd = getString(etRegisterPwd);    //密码
                // The invitation code is passed on even when it is empty, because no check applies
                // to it.
                String invitationCode = getString(etInvitationCode); //邀请码
                if (phoneNum.length() == 0) {
                    t("请输入手机号");
                    return;
                }
                if (phoneNum.length() != 11) {
                    t("手机号格式不正确");
                    return;
                }
                if (checkCode.length() == 0) {
                    t("请输入验证码");
                    return;
                }
                // The range is inclusive: 5 and 20 characters pass, while 4 or 21 fail.
                if (pwd.length() < 5 || pwd.length() > 20) {
                    t("请输入5-20位登录密码");
                    return;
                }
                if (!isAgreeConstraint) {
                    t("请勾选服从平台协议");
                    return;
                }
                // Example: a click at t+3000 after an accepted one at t is logged and dropped. The
                // link below uses the same lastTime, so opening the agreement also blocks
                // registering for five seconds.
                if (System.currentTimeMillis() - lastTime < DELAYTIME) { //防止短时间内多次点击按钮
                    Log.e(TAG, "onClick: 正在登录");
                    return;
                } else {
                    lastTime = System.currentTimeMillis();
                }
                //进行注册请求
                mPresenter.doRegister(phoneNum, checkCode, pwd, invitationCode);
                break;
            case R.id.register_tv_const:
                if (System.currentTimeMillis() - lastTime < DELAYTIME) { //防止短时间内多次点击按钮
                    Log.e(TAG, "onClick: 正在登录");
                    return;
                } else {
                    lastTime = System.currentTimeMillis();
                }
                // Opens the agreement page in ADWebActivity, which receives the page address and
                // the title as the "webUrl" and "webTitle" extras.
                Intent intent = new Intent(this, ADWebActivity.class);
                intent.putExtra("webUrl", "http://app.service.example:9000/page/agreement/service");
                intent.putExtra("webTitle", "平台服务协议");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void getVerificationCode(ReVerificationCodeBean bean) {
        // When the bean carries a nonzero code, the server message is shown; a null bean does
        // nothing.
        if (bean != null && bean.getErrCode() == 0) {
            timeCount.start();
        } else if (bean != null) {
            t(bean.getErrMsg());
        }
    }

    @Override
    public void doRegister(DoRegisterBean bean) {
        //注册成功返回登陆界面
        if (bean.getErrCode() == 0) {
            // cancel() alone does not run onFinish, so onFinish is called directly to restore the
            // label text and its clickability.
            timeCount.cancel(); //注册成功时注销计时器
            timeCount.onFinish();
            t("注册成功");
            // The trimmed phone number is handed to LoginActivity under the "registerPhone" extra.
            startActivity(new Intent(this, LoginActivity.class).putExtra("registerPhone", etRegisterPhoneNum.getText().toString().trim()));
            finish();
        }
    }

    @Override
    public void onError(String msg) {
        t(msg);
    }


    @Override
    public void showLoadingView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showNoNetView() {

    }

    private String getString(EditText editText) {
        return editText.getText().toString().trim();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops ticks from updating the label after the activity is destroyed.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a press outside the focused EditText the keyboard is hidden, and the press is then
        // dispatched as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (im != null) {
                    im.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go to the window first and reach onTouchEvent only when nothing consumed
        // them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns false when nothing has focus or the focused view is not an EditText. Otherwise it
     * returns true when the touch falls outside the view's window bounds or exactly on an edge.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            //判断点击位置是否在EditText内
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }
}
