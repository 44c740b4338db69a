package com.li.newhuangjinbo.mvp.moudle;

/** 主播认证状态：0 未认证，1 认证中，2 或 5 已通过，其余为未通过 */
public class CheckAuthBean extends BaseBean {
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
