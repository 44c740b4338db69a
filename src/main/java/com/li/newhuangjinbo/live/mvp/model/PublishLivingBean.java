/*
 * Holds a list of replay entries, each with its live id, play URL and cover image; the class only
 * stores and returns them.
 */
package com.li.newhuangjinbo.live.mvp.model;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import java.util.List;

/**
 * 用户回看的列表
 */
public class PublishLivingBean extends BaseBean {
    /**
     * getData() returns the stored list itself, so changes made through it are seen by every later
     * caller; null until set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private long livingId;
        private String url;
        private String cover;

        public long getLivingId() {
            return livingId;
        }

        public void setLivingId(long livingId) {
            this.livingId = livingId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }
}
