package com.li.newhuangjinbo.mime.service.view;

import com.li.newhuangjinbo.login.mvp.model.ReVerificationCodeBean;
import com.li.newhuangjinbo.login.mvp.model.VerifyCodeBean;

/**
 * Callbacks for the first step of changing a phone number: a verification-code request result, a
 * code-check result and an error message.
 */
public interface IUpdatePhoneFirView extends com.li.newhuangjinbo.base.BaseView {
    void getMVerificationCode(ReVerificationCodeBean data);

    void onError(String msg);

    void verifyCode(VerifyCodeBean verifyCodeBean);
}
