/*
 * Holds a list of saved short-video records under data. Each record carries the video's id, title,
 * links and play count, the uploader's name and image, and a red-packet flag.
 */
package com.li.newhuangjinbo.mime.service.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import java.util.List;

/** 收藏的微视，一页 */
public class CollectWeishiBean extends BaseBean {
    /**
     * Null until set. setData stores the reference it is given rather than a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int viewId;
        /**
         * Spelled with a lower-case n, so its accessors are getViewname and setViewname.
         */
        private String viewname;
        private String viewUrl;
        private String imageUrl;
        private String userImageUrl;
        private String userName;
        /**
         * An int count that is 0 when unset, so a missing value and zero plays look the same.
         */
        private int playTimes;
        /**
         * Defaults to false when unset, and its getter is named isHasRedpackage.
         */
        private boolean hasRedpackage;

        public int getViewId() {
            return viewId;
        }

        public void setViewId(int viewId) {
            this.viewId = viewId;
        }

        public String getViewname() {
            return viewname;
        }

        public void setViewname(String viewname) {
            this.viewname = viewname;
        }

        public String getViewUrl() {
            return viewUrl;
        }

        public void setViewUrl(String viewUrl) {
            this.viewUrl = viewUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getUserImageUrl() {
            return userImageUrl;
        }

        public void setUserImageUrl(String userImageUrl) {
            this.userImageUrl = userImageUrl;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getPlayTimes() {
            return playTimes;
        }

        public void setPlayTimes(int playTimes) {
            this.playTimes = playTimes;
        }

        public boolean isHasRedpackage() {
            return hasRedpackage;
        }

        public void setHasRedpackage(boolean hasRedpackage) {
            this.hasRedpackage = hasRedpackage;
        }
    }
}
