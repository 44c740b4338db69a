package com.li.newhuangjinbo.mime.service.view;

import com.li.newhuangjinbo.mime.service.entity.UserMoneyBean;

/**
 * 我的余额 view
 */
public interface IInComeView extends com.li.newhuangjinbo.base.BaseView {
    /**
     * Receives a UserMoneyBean.
     */
    void userMoney(UserMoneyBean data);
    /**
     * Receives the failure as a string.
     */
    void error(String string);
}
