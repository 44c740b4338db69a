/*
 * First step of changing the bound phone number. It shows the stored phone, asks the presenter to
 * send a code to it, and after verification moves on to UpdatePhoneSecActivity and closes itself.
 * setData reads the phone from the GOLDLIVING preferences and builds a 60-second countdown. The
 * countdown starts only when the send request returns errCode 0 and is cancelled in onDestroy. A
 * touch outside a focused EditText hides the soft keyboard.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivity;
import com.li.newhuangjinbo.login.mvp.model.ReVerificationCodeBean;
import com.li.newhuangjinbo.login.mvp.model.VerifyCodeBean;
import com.li.newhuangjinbo.mime.service.presenter.UpdatePhoneFirPresenter;
import com.li.newhuangjinbo.mime.service.view.IUpdatePhoneFirView;

public class UpdatePhoneFirActivity extends
        MvpBaseActivity<UpdatePhoneFirPresenter> implements IUpdatePhoneFirView {
    @BindView(R.id.tv_modify_phone_num)
    TextView tvModifyPhoneNum;
    @BindView(R.id.et_modify_check)
    EditText etModifyCheck;
    @BindView(R.id.get_verify_code)
    TextView getVerifyCode;
    @BindView(R.id.modify_next_step)
    Button modifyNextStep;
    @BindView(R.id.tv_toast_error)
    TextView tvToastError;
    private String token;
    private String userPhone;
    private long userId;
    /**
     * Created in setData; it can still be null if the activity is destroyed before that runs,
     * hence the check in onDestroy.
     */
    private CountDownTimer timeCount;
    /**
     * Time of the last accepted send-code tap; starting at 0 lets the first tap always pass.
     */
    private long lastTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_update_phone_fir;
    }

    @Override
    protected void addListeners() {

    }

    @Override
    protected void setData() {
        initToolbar("更改绑定手机号");
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");
        userPhone = sharedPreferences.getString("user_phone", "");
        userId = sharedPreferences.getLong("uid", 0);


        tvModifyPhoneNum.setText("原有手机号：" + userPhone);

        // Ticks once a second for 60 seconds. The label shows whole seconds left by integer
        // division, so 45800 ms remaining reads 45s. The button stays unclickable until onFinish.
        timeCount = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                getVerifyCode.setClickable(false);
                getVerifyCode.setText(l / 1000 + "s后重试");
            }

            @Override
            public void onFinish() {
                getVerifyCode.setText("获取验证码");
                getVerifyCode.setClickable(true);
            }
        };
    }

    @Override
    public UpdatePhoneFirPresenter creatPresenter() {
        return new UpdatePhoneFirPresenter(this);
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
    public void showLoadingView() {

    }

    @Override
    public void getMVerificationCode(ReVerificationCodeBean reVerificationCode) {
        if (reVerificationCode != null && reVerificationCode.getErrCode() == 0) {
            timeCount.start();
        }
    }

    @Override
    public void verifyCode(VerifyCodeBean varifyCodeBean) {
        // The bean's contents are not read here; reaching this callback is taken as a passed
        // check.
        startActivity(new Intent(UpdatePhoneFirActivity.this, UpdatePhoneSecActivity.class));
        finish();
    }

    @Override
    public void onError(String msg) {
        t(msg);
    }


    @OnClick({R.id.get_verify_code, R.id.modify_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_verify_code:
                // ignore repeated taps within 2 seconds
                if (System.currentTimeMillis() - lastTime < 2000)
                    return;
                // Example: taps at 10000 ms and 11500 ms send one request, because lastTime stays
                // 10000; a tap at 12100 ms sends another.
                lastTime = System.currentTimeMillis();
                mPresenter.getVerifyCode(userPhone);
                break;
            case R.id.modify_next_step:
                // Only a code that is empty after trimming is rejected here; any other text goes
                // to the presenter with the stored phone.
                String code = etModifyCheck.getText().toString().trim();
                if (code.length() == 0) {
                    t("请输入验证码");
                    return;
                }
                mPresenter.verifyCode(userPhone, code);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN the keyboard is hidden when needed and the event takes the normal
        // Activity path. Every other action goes straight to the window's view tree, bypassing
        // Activity.onTouchEvent; that call is what keeps views receiving moves and ups.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return false;
    }

    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Compares the touch point with the EditText's box from getLocationInWindow using strict
        // inequalities, so a touch on the edge counts as outside. Example: a field at left 40, top
        // 300, 600 wide and 120 high spans 40 to 640 and 300 to 420. A touch at (100, 350) keeps
        // the keyboard, and one at (100, 500) hides it. A focused view that is not an EditText
        // never hides it.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
