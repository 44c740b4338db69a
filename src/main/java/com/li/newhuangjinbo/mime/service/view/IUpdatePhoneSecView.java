package com.li.newhuangjinbo.mime.service.view;

import com.li.newhuangjinbo.login.mvp.model.ReVerificationCodeBean;
import com.li.newhuangjinbo.login.mvp.model.VerifyCodeBean;

/**
 * Callbacks for the second step of changing a phone number: a new verification-code result, the
 * reset result as a VerifyCodeBean and an error message.
 */
public interface IUpdatePhoneSecView extends com.li.newhuangjinbo.base.BaseView {
    void getMVerificationCode(ReVerificationCodeBean data);

    void resetPhone(VerifyCodeBean verifyCodeBean);

    void onError(String msg);
}
