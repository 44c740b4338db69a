/*
 * Runs the second step of a password change. It reads the phone number passed by
 * ModifyPwdFirActivity, checks that the two password entries match and have 5 to 20 characters,
 * then sends the number and the new password to ModifyPwdSecPresenterImpl. The presenter replies
 * through doModifyPassword or onError. On success the screen shows a toast, opens LoginActivity
 * and closes itself. Submits are throttled to one accepted request every five seconds, and touches
 * outside the focused input hide the keyboard.
 */
package com.li.newhuangjinbo.login.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.li.newhuangjinbo.login.mvp.model.DoModifyPasswordBean;
import com.li.newhuangjinbo.login.mvp.presenter.impl.ModifyPwdSecPresenterImpl;
import com.li.newhuangjinbo.login.mvp.view.IModifyPwdSecView;
import com.li.newhuangjinbo.qiniu.utils.ToastUtils;

public class ModifyPwdSecActivity extends MvpBaseActivity<ModifyPwdSecPresenterImpl> implements IModifyPwdSecView {


    @BindView(R.id.et_modify_first_pwd)
    EditText etModifyFirstPwd;
    @BindView(R.id.et_modify_sec_pwd)
    EditText etModifySecPwd;
    @BindView(R.id.modify_confirm_pwd)
    Button modifyConfirmPwd;
    @BindView(R.id.false_toast)
    TextView falseToast;
    /**
     * Read in setData from the "phone_num" extra set by the first step.
     */
    private String phone_num;// 手机号

    private final long DELAYTIME = 5 * 1000; //延时时间
    /**
     * Time of the last accepted submit; 0 lets the first one through.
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
        phone_num = getIntent().getStringExtra("phone_num");
    }

    @Override
    protected void addListeners() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_pwd_sec;
    }

    @Override
    public ModifyPwdSecPresenterImpl creatPresenter() {
        return new ModifyPwdSecPresenterImpl(this);
    }

    @OnClick(R.id.modify_confirm_pwd)
    public void onViewClicked() {
        // Both entries are trimmed, so leading and trailing spaces never become part of the
        // password.
        String pwd1 = etModifyFirstPwd.getText().toString().trim();
        String pwd2 = etModifySecPwd.getText().toString().trim();
        // Only the first entry is length-checked, and the equality test below holds the second to
        // the same range: "abcd" is rejected, while 5 or 20 characters pass.
        if (pwd1.length() > 20 || pwd1.length() < 5) {
            t("请输入5-20位密码");
            return;
        }
        if (pwd1.equals(pwd2)) {
            // The mismatch label hides as soon as the entries agree, even if the throttle then
            // drops the click.
            falseToast.setVisibility(View.GONE);
            // A confirm less than five seconds after the last accepted one is ignored, for example
            // at t+2000 after t.
            if (System.currentTimeMillis() - lastTime < DELAYTIME) { //防止短时间内多次点击按钮
                return;
            } else {
                lastTime = System.currentTimeMillis();
            }
            mPresenter.doModifyPwd(phone_num, pwd2);
        } else {
            falseToast.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void doModifyPassword(DoModifyPasswordBean bean) {
        // A null bean or a nonzero error code does nothing here.
        if (bean != null && bean.getErrCode() == 0) {
            ToastUtils.s(this, "修改密码成功");
            // finish() keeps the user from going back into the completed flow.
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    @Override
    public void onError(String msg) {
        // Errors are shown as a toast here, whereas the first step puts them in a label.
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

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a press outside the focused EditText the keyboard is hidden first, and the press is
        // still dispatched normally.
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
        // Non-press actions reach the window first and fall back to onTouchEvent only if nothing
        // consumed them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when a focused EditText exists and the touch lies outside or exactly on
     * its window-coordinate bounds.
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
