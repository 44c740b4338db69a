/*
 * Wraps a list of a user's short videos in data, each with an id, a cover, a play URL, a time
 * string and a click count, stored and returned as set.
 */
package com.li.newhuangjinbo.mvp.moudle;

import java.util.List;

/**
 * 用户的小视频
 */
public class PersonalVedioBean extends BaseBean {
    /**
     * Null until setData runs.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int microViewId;
        private String cover;
        private String playurl;
        /**
         * Kept as text; nothing here parses or formats it.
         */
        private String time;
        /**
         * An int that reads 0 when absent.
         */
        private int clickNum;

        public int getMicroViewId() {
            return microViewId;
        }

        public void setMicroViewId(int microViewId) {
            this.microViewId = microViewId;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getPlayurl() {
            return playurl;
        }

        public void setPlayurl(String playurl) {
            this.playurl = playurl;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getClickNum() {
            return clickNum;
        }

        public void setClickNum(int clickNum) {
            this.clickNum = clickNum;
        }
    }
}
