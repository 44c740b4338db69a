/*
 * Result with a single int payload besides BaseBean's error fields; it stays 0 until set.
 */
package com.li.newhuangjinbo.mvp.moudle;

/**
 * 极光推送开关状态
 */
public class IpushuStateBean extends BaseBean {
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
