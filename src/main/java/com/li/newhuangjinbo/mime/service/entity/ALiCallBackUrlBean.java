/*
 * Holds a server reply whose data field carries the certification callback page's URL.
 */
package com.li.newhuangjinbo.mime.service.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/** 芝麻认证的回调地址：data 为认证页面的 url */
public class ALiCallBackUrlBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
