/*
 * Response with a single int payload on top of BaseBean's error fields; it stays 0 until set.
 */
package com.li.newhuangjinbo.mvp.moudle;

/**
 * 登录记录的回执，data 为是否展示幸运转盘
 */
public class AddLoginBean extends BaseBean {
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
