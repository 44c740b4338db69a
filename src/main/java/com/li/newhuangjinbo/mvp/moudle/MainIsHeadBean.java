/*
 * Carries one String in data, which is package-private behind a public getter and setter and null
 * until set.
 */
package com.li.newhuangjinbo.mvp.moudle;

public class MainIsHeadBean extends BaseBean {

    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
