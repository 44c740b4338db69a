/*
 * Lists the final recovery call: set a new password for a number.
 */
package com.li.newhuangjinbo.login.mvp.presenter;

public interface IModifyPwdSecPresenter {

    /*
   重置密码
    */
    void doModifyPwd(String mobile, String pwd);
}
