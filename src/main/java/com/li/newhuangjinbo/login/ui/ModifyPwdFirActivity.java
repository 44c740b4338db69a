/*
 * Runs the first step of a password change: the user enters an 11-character phone number, asks for
 * a verification code, then submits the number and code to ModifyPwdFirPresenterImpl. Clicks are
 * validated in onViewClicked and passed to the presenter, which answers through
 * getMVerificationCode, verifyCode or onError. A successful code request starts a 60-second
 * countdown that locks the request label. A successful check opens ModifyPwdSecActivity with the
 * phone number and closes this screen. Both buttons share one lastTime value, so any accepted
 * click blocks both for five seconds.
 */
package com.li.newhuangjinbo.login.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivity;
import com.li.newhuangjinbo.login.mvp.model.MdVerificationCodeBean;
import com.li.newhuangjinbo.login.mvp.model.VerifyCodeBean;
import com.li.newhuangjinbo.login.mvp.presenter.impl.ModifyPwdFirPresenterImpl;
import com.li.newhuangjinbo.login.mvp.view.IModifyPwdFirView;

//修改密码第一步
public class ModifyPwdFirActivity extends MvpBaseActivity<ModifyPwdFirPresenterImpl> implements IModifyPwdFirView {

    @BindView(R.id.et_modify_phone_num)
    EditText etModifyPhoneNum;
    @BindView(R.id.et_modify_check)
    EditText etModifyCheck;
    @BindView(R.id.get_verify_code)
    TextView getVerifyCode;
    @BindView(R.id.modify_next_step)
    Button modifyNextStep;
    @BindView(R.id.tv_toast_error)
    TextView tvToastError;
    /**
     * Refreshed, trimmed, from the inputs on every click; verifyCode later reads phone_num to hand
     * it to the second step.
     */
    private String phone_num, verify_code; //手机号 验证码
    /**
     * Created in setData, started by getMVerificationCode and cancelled in onDestroy, so the
     * callbacks that start it rely on setData having run.
     */
    private CountDownTimer timeCount;

    /**
     * Minimum gap in milliseconds between two accepted clicks.
     */
    private final long DELAYTIME = 5 * 1000;//延期时间
    /**
     * Time of the last accepted click, shared by both buttons; 0 lets the very first click
     * through.
     */
    private long lastTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void setData() {
        initToolbar("修改密码");
        // Counts down 60 s in 1 s steps, and integer division floors the remainder, so 42500 ms
        // left shows "42s后重试".
        timeCount = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Set on every tick so the label cannot be clicked while the countdown runs;
                // onFinish makes it clickable again.
                getVerifyCode.setClickable(false);
                getVerifyCode.setText(millisUntilFinished / 1000 + "s后重试");
            }

            @Override
            public void onFinish() {
                getVerifyCode.setText("获取验证码");
                getVerifyCode.setClickable(true);
            }
        };
    }

    @Override
    protected void addListeners() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_pwd_fir;
    }

    @Override
    public ModifyPwdFirPresenterImpl creatPresenter() {
        return new ModifyPwdFirPresenterImpl(this);
    }

    @OnClick({R.id.get_verify_code, R.id.modify_next_step})
    public void onViewClicked(View view) {
        // Both fields are read on every click, although only the next-step branch uses the code.
        phone_num = getString(etModifyPhoneNum);
        verify_code = getString(etModifyCheck);
        switch (view.getId()) {
            case R.id.get_verify_code:
                // Clears any earlier server message that onError put in the label.
                tvToastError.setText("");
                // Only the length is checked, so any 11 characters pass and a 10-character entry
                // is rejected.
                if (phone_num.length() != 11) {
                    t("手机号格式不正确");
                    return;
                }
                // Example: after an accepted click at t, a click at t+3000 is ignored, while one
                // at t+6000 goes through and moves lastTime forward.
                if (System.currentTimeMillis() - lastTime < DELAYTIME) { //防止短时间内多次点击按钮
                    return;
                } else {
                    lastTime = System.currentTimeMillis();
                }
                mPresenter.getVerifyCode(phone_num);
                break;
            case R.id.modify_next_step:
                if (phone_num.length() == 0) {
                    t("请输入手机号");
                    return;
                }
                if (phone_num.length() != 11) {
                    t("手机号格式不正确");
                    return;
                }
                if (verify_code.length() == 0) {
                    t("请输入验证码");
                    return;
                }
                // Same five-second gate, so a code request made less than five seconds earlier
                // also blocks this step.
                if (System.currentTimeMillis() - lastTime < DELAYTIME) { //防止短时间内多次点击按钮
                    return;
                } else {
                    lastTime = System.currentTimeMillis();
                }
                mPresenter.verifyCode(phone_num, verify_code);
                break;
            default:
                break;
        }
    }

    @Override
    public void getMVerificationCode(MdVerificationCodeBean bean) {
        // A null bean or a nonzero error code leaves the countdown stopped and the label
        // clickable.
        if (bean != null && bean.getErrCode() == 0) {
            timeCount.start();
        }
    }

    @Override
    public void verifyCode(VerifyCodeBean bean) {
        if (bean != null && bean.getErrCode() == 0) {
            // The trimmed number travels under "phone_num", the key ModifyPwdSecActivity reads in
            // setData; finish() takes this step off the back stack.
            Intent intent = new Intent(this, ModifyPwdSecActivity.class);
            intent.putExtra("phone_num", phone_num);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onError(String msg) {
        // Errors appear in the inline label rather than as a toast.
        tvToastError.setText(msg);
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

    /**
     * Trimming makes an input of only spaces count as empty.
     */
    private String getString(EditText editText) {
        return editText.getText().toString().trim();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise keep updating the label after the activity
        // is destroyed.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a finger press, hides the keyboard when the touch falls outside the focused EditText,
        // then dispatches the press as usual.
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
        // Other actions go to the window first and fall back to onTouchEvent only when nothing
        // consumed them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Compares the touch point with the focused EditText's bounds in window coordinates, and a
     * touch exactly on an edge counts as outside. The method returns false when nothing has focus
     * or the focused view is not an EditText, so the keyboard then stays.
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
