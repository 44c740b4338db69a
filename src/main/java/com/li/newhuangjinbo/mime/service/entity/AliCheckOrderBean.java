/*
 * Wraps a single long value with a plain getter and setter, and it reads 0 until it is set.
 */
package com.li.newhuangjinbo.mime.service.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/** 支付宝订单查询：data 为到账后的金豆余额 */
public class AliCheckOrderBean extends BaseBean {
    private long data;

    public long getData() {
        return data;
    }

    public void setData(long data) {
        this.data = data;
    }
}
