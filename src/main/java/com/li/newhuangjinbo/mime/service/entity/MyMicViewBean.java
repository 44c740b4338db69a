/*
 * Models a response made of an error code, an error message and a list of DataBean items. Each
 * item describes one video entry through its cover, name, id, play count, url, red package fields
 * and display flag. Besides the constructor's eight values, each item carries its own isSelected
 * flag, so selection state lives on the item objects and not in a separate list.
 */
package com.li.newhuangjinbo.mime.service.entity;

import java.util.List;

public class MyMicViewBean {

    /**
     * These three fields are private and reachable only through their accessors; data stays null
     * until it is set.
     */
    private int errCode;
    private String errMsg;
    private List<DataBean> data;

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so an item can be created without an outer MyMicViewBean; it has only the
     * eight-argument constructor and no no-argument one.
     */
    public static class DataBean {

        private String cover;
        private String viewname;
        private int viewId;
        private int playTimes;
        private String viewUrl;
        /**
         * hasRedpackage and redpackageId are set independently; nothing here ties the id to the
         * flag being true.
         */
        private boolean hasRedpackage;
        private int redpackageId;
        private int isDisplay;
        /**
         * Not a constructor parameter, so every new item starts unselected until
         * setIsSelected(true) is called.
         */
        private boolean isSelected=false;
        public DataBean(String cover, String viewname, int viewId, int playTimes, String viewUrl, boolean hasRedpackage, int redpackageId, int isDisplay) {
            this.cover = cover;
            this.viewname = viewname;
            this.viewId = viewId;
            this.playTimes = playTimes;
            this.viewUrl = viewUrl;
            this.hasRedpackage = hasRedpackage;
            this.redpackageId = redpackageId;
            this.isDisplay = isDisplay;
        }

        /**
         * Named getIsSelected rather than isIsSelected, matching setIsSelected below.
         */
        public boolean getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getViewname() {
            return viewname;
        }

        public void setViewname(String viewname) {
            this.viewname = viewname;
        }

        public int getViewId() {
            return viewId;
        }

        public void setViewId(int viewId) {
            this.viewId = viewId;
        }

        public int getPlayTimes() {
            return playTimes;
        }

        public void setPlayTimes(int playTimes) {
            this.playTimes = playTimes;
        }

        public String getViewUrl() {
            return viewUrl;
        }

        public void setViewUrl(String viewUrl) {
            this.viewUrl = viewUrl;
        }

        public boolean isHasRedpackage() {
            return hasRedpackage;
        }

        public void setHasRedpackage(boolean hasRedpackage) {
            this.hasRedpackage = hasRedpackage;
        }

        public int getRedpackageId() {
            return redpackageId;
        }

        public void setRedpackageId(int redpackageId) {
            this.redpackageId = redpackageId;
        }

        public int getIsDisplay() {
            return isDisplay;
        }

        public void setIsDisplay(int isDisplay) {
            this.isDisplay = isDisplay;
        }
    }
}
