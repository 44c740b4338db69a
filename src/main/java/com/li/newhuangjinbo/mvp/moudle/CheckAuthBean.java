/*
 * Result whose only payload is an int status on top of BaseBean's error fields; it stays 0 until
 * set.
 */
package com.li.newhuangjinbo.mvp.moudle;

/**
 * 主播/商家认证状态
 */
public class CheckAuthBean extends BaseBean {
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
