package com.li.newhuangjinbo.mvp.moudle;

public class RedPackageBean extends BaseBean {
    /**
     * An int flag rather than a boolean, so compare it with 1.
     */
    public int data;// 是否可抢 1可抢 0不可抢
}
