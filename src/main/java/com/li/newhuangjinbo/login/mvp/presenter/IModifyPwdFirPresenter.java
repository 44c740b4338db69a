/*
 * Lists the two recovery calls: request a reset code, then check it.
 */
package com.li.newhuangjinbo.login.mvp.presenter;

public interface IModifyPwdFirPresenter {

    /*
   忘记密码时获取验证码
    */
    void getVerifyCode(String mobile);

    /*
    忘记密码时验证码判断
     */
    void verifyCode(String mobile, String verifyCode);
}
