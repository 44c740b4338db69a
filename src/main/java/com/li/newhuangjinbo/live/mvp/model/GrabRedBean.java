/*
 * Carries one int in data. Because it is primitive, an absent value reads 0 rather than null.
 */
package com.li.newhuangjinbo.live.mvp.model;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/**
 * 抢红包的回复：data 为抢到的金豆数，0 为没抢到
 */
public class GrabRedBean extends BaseBean {
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
