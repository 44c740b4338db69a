/*
 * Holds one background record under data: a long id, an update time kept as text, and a url.
 */
package com.li.newhuangjinbo.mime.service.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/** 登录页背景：id 和更新时间用于判断本地缓存是否还新 */
public class LoginGifBean extends BaseBean {
    /**
     * Null until set, so check it before reading the id, the time or the url.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private long backgroundId;
        /**
         * A String, so comparing two update times by order works only if the format sorts as text.
         */
        private String updateTime;
        private String url;

        public long getBackgroundId() {
            return backgroundId;
        }

        public void setBackgroundId(long backgroundId) {
            this.backgroundId = backgroundId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
