/*
 * Holds one page of the user's published replays as DataBean rows in a BaseBean response. Each row
 * mixes private fields behind getters and setters with public status, see and pay fields that are
 * read directly, plus an isSelected flag with its own getter and setter.
 */
package com.li.newhuangjinbo.mime.service.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import java.util.List;

/** 我发布的直播回放，一页 */
public class MyPublishBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int livingId;
        private String url;
        private String cover;
        private String publishTime;
        private int playTimes;
        private int clickNum;
        private String title;
        private int isDisplay;
        /**
         * Not set by either constructor, so every new row starts unselected (false) until
         * setIsSelected is called.
         */
        private boolean isSelected;
        /**
         * Public with no accessors, so these three are read and written directly; the constructors
         * leave them at 0, false and 0.
         */
        public int status;
        public boolean see;
        public int pay;
        
        /**
         * Leaves every field at its default: null strings, 0 numbers and false flags.
         */
        public DataBean() {
        }
        
        /**
         * Takes url seventh, after title, not in field order, so positional callers must pass
         * cover second and url seventh; for example (7, coverUrl, time, 10, 3, title, playUrl, 1)
         * sets livingId 7 and isDisplay 1.
         */
        public DataBean(int livingId, String cover, String publishTime, int playTimes, int clickNum, String title, String url, int isDisplay) {
            this.livingId = livingId;
            this.cover = cover;
            this.publishTime = publishTime;
            this.playTimes = playTimes;
            this.clickNum = clickNum;
            this.title = title;
            this.url = url;
            this.isDisplay = isDisplay;
        }

        public int getLivingId() {
            return livingId;
        }

        public void setLivingId(int livingId) {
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

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public int getPlayTimes() {
            return playTimes;
        }

        public void setPlayTimes(int playTimes) {
            this.playTimes = playTimes;
        }

        public int getClickNum() {
            return clickNum;
        }

        public void setClickNum(int clickNum) {
            this.clickNum = clickNum;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getIsDisplay() {
            return isDisplay;
        }

        public void setIsDisplay(int isDisplay) {
            this.isDisplay = isDisplay;
        }

        public boolean getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }
    }
}
