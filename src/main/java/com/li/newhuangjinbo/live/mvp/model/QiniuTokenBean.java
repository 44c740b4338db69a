/*
 * Wraps the upload credential reply: one DataBean with the upload token and an int id, read and
 * written through plain accessors only.
 */
package com.li.newhuangjinbo.live.mvp.model;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/** 七牛上传凭证：token 及服务器为这张图（或视频）分配的 id */
public class QiniuTokenBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String token;
        /**
         * An int, unlike the long ids in the live beans; 0 until set.
         */
        private int imageId;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getImageId() {
            return imageId;
        }

        public void setImageId(int imageId) {
            this.imageId = imageId;
        }
    }
}
