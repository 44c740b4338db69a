/*
 * Lists the sign-up calls: request a verification code, then register the account.
 */
package com.li.newhuangjinbo.login.mvp.presenter;

public interface IRegisterPresenter {

    /*
      请求验证码
     */
    void getVerificationCode(String mobile);

    /*
    注册
    */
    void doRegister(String mobile, String verifyCode, String pwd, String invitationCode);
}
