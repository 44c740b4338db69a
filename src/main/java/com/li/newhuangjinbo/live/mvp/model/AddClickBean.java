package com.li.newhuangjinbo.live.mvp.model;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/**
 * 直播画面点赞的回复：data 为本场的点赞总数
 */
public class AddClickBean extends BaseBean {
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
