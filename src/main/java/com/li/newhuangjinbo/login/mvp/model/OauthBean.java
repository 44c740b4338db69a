/*
 * Reuses DoLoginBean.DataBean, so both login paths end in the same loginSuccess handling in
 * LoginActivity.
 */
package com.li.newhuangjinbo.login.mvp.model;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/**
 * 第三方登录的结果：data 与手机号登录相同
 */
public class OauthBean extends BaseBean {

    private DoLoginBean.DataBean data;

    public DoLoginBean.DataBean getData() {
        return data;
    }

    public void setData(DoLoginBean.DataBean data) {
        this.data = data;
    }
}
