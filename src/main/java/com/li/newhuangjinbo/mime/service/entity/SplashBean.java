/*
 * Holds one splash advertisement as a single DataBean in a BaseBean response: the image url, a
 * link url with its title, and a display time.
 */
package com.li.newhuangjinbo.mime.service.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/** 启动页广告：图片、点击打开的网页及其标题、显示的秒数 */
public class SplashBean extends BaseBean {
    /**
     * One DataBean, not a list; null when unset, so a caller must check it before reading the ad.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private long id;
        private String imageUrl;
        /**
         * Null until setLinkUrl runs.
         */
        private String linkUrl;
        private String title;
        /**
         * An int, so whole seconds only, for example 3; unset it reads 0.
         */
        private int showTime;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getShowTime() {
            return showTime;
        }

        public void setShowTime(int showTime) {
            this.showTime = showTime;
        }
    }
}
