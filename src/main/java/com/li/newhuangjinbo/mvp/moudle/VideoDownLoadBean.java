/*
 * Reply that carries a video's download address in a single String data field, next to BaseBean's
 * common fields.
 */
package com.li.newhuangjinbo.mvp.moudle;

/**
 * 视频下载地址
 */
public class VideoDownLoadBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
