/*
 * Reply to the contact upload: BaseBean's common fields plus one String data payload.
 */
package com.li.newhuangjinbo.mvp.moudle;

/**
 * 上传通讯录的回执
 */
public class UploadDirectoryBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
