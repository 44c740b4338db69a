/*
 * Wraps one boolean read through isData, so an unset value and a false result look the same.
 */
package com.li.newhuangjinbo.mime.service.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/** 设置默认收货地址的结果 */
public class DefaultAddressBean extends BaseBean {
    private boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
