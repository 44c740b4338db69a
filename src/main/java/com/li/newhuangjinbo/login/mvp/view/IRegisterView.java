/*
 * Callback contract for a registration screen: receives a requested verification code, the
 * registration result, and error text.
 */
package com.li.newhuangjinbo.login.mvp.view;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.login.mvp.model.DoRegisterBean;
import com.li.newhuangjinbo.login.mvp.model.ReVerificationCodeBean;

public interface IRegisterView extends BaseView {

    void getVerificationCode(ReVerificationCodeBean reVerificationCodeBean);

    void doRegister(DoRegisterBean doRegisterBean);
    void onError(String eror);

}
