/*
 * Result carrying a single String payload after BaseBean's error fields; it is null until set.
 */
package com.li.newhuangjinbo.mvp.moudle;

/**
 * token 校验的回执
 */
public class CheckTokenBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
