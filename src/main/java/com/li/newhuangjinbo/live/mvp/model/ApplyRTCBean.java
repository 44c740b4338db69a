/*
 * Carries one string payload in data alongside the fields of BaseBean, and data stays null until
 * setData is called.
 */
package com.li.newhuangjinbo.live.mvp.model;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/**
 * 请求连麦的回复：data 为连麦房间的 roomToken
 */
public class ApplyRTCBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
