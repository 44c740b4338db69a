/*
 * Callbacks that deliver an authorization-check bean, or an error message when the check fails.
 */
package com.li.newhuangjinbo.mime.service.view;

import com.li.newhuangjinbo.mvp.moudle.CheckAuthBean;

public interface IApplyLiveFirView extends com.li.newhuangjinbo.base.BaseView {
    void onError(String msg);

    void checkIsAuth(CheckAuthBean data);
}
