/*
 * Callbacks for two separate results, a bind verification-code bean and a bind-phone bean, with
 * one shared callback carrying an error message.
 */
package com.li.newhuangjinbo.mime.service.view;

import com.li.newhuangjinbo.mime.service.entity.BindPhoneBean;
import com.li.newhuangjinbo.mime.service.entity.BindVerifyCodeBean;

public interface IBindPhoneView extends com.li.newhuangjinbo.base.BaseView {
    void getBindVerifyCode(BindVerifyCodeBean verifyCode);

    void onError(String msg);

    void getBindPhone(BindPhoneBean bindPhoneBean);
}
