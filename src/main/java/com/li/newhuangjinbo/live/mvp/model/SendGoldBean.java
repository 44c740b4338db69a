/*
 * Here the reply's data is a bare double rather than an object, 0.0 until set.
 */
package com.li.newhuangjinbo.live.mvp.model;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/**
 * 本场直播收到的金币数
 */
public class SendGoldBean extends BaseBean {
    private double data;

    public double getData() {
        return data;
    }

    public void setData(double data) {
        this.data = data;
    }
}
