/*
 * Callback contract for the final password-change step: receives the change result or error text.
 */
package com.li.newhuangjinbo.login.mvp.view;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.login.mvp.model.DoModifyPasswordBean;

public interface IModifyPwdSecView extends BaseView {

    void doModifyPassword(DoModifyPasswordBean doModifyPasswordBean);
    void onError(String eror);
}
