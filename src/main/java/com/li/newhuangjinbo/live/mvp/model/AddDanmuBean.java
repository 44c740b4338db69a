package com.li.newhuangjinbo.live.mvp.model;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/**
 * 发弹幕的回复：data 为扣费后剩余的金豆
 */
public class AddDanmuBean extends BaseBean {
    private double data;

    public double getData() {
        return data;
    }

    public void setData(double data) {
        this.data = data;
    }
}
