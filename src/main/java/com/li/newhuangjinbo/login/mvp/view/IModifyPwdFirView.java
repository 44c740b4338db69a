/*
 * Callback contract for the first step of a password change: receives a requested verification
 * code, the result of checking it, and error text.
 */
package com.li.newhuangjinbo.login.mvp.view;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.login.mvp.model.MdVerificationCodeBean;
import com.li.newhuangjinbo.login.mvp.model.VerifyCodeBean;

public interface IModifyPwdFirView extends BaseView {

    void getMVerificationCode(MdVerificationCodeBean mdVerificationCodeBean);

    void verifyCode(VerifyCodeBean verifyCodeBean);

    void onError(String eror);
}
