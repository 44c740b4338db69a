package com.li.newhuangjinbo.mvp.moudle;

public class PackageStateBean extends BaseBean {
    /**
     * Only 0 and 1 are meaningful, as the comment below says.
     */
    public int data;
    //不增加红包个数 传 0 ，增加红包个数传 1
}
