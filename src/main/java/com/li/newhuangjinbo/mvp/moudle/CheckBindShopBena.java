/*
 * Result with one int payload besides BaseBean's error fields, which defaults to 0 when never
 * assigned.
 */
package com.li.newhuangjinbo.mvp.moudle;

/**
 * 是否已绑定店铺
 */
public class CheckBindShopBena extends BaseBean {
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
