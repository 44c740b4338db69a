/*
 * Holds a reply whose data is a list of UserPublish items, as a BaseBean subclass. Each item has a
 * video URL, a pull URL, image and name fields, several ids and a group of int status-style codes.
 * Every field defaults to zero, false or null until set. Most fields go through getters and
 * setters. pullUrl and see are public and have no accessors, so callers read and write them
 * directly. The isSelected flag sits beside the data fields and is changed only through
 * setSelected.
 */
package com.li.newhuangjinbo.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

import java.util.List;

public class UserPublishBean extends BaseBean {
    /**
     * Package-private rather than private; it is null until filled, so callers must check it
     * before iterating.
     */
    List<UserPublish> data;

    public List<UserPublish> getData() {
        return data;
    }
    public void setData(List<UserPublish> data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each item keeps a reference to its enclosing UserPublishBean.
     */
    public class UserPublish {

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        String videoUrl;
        /**
         * Public with no getter or setter; callers use the field itself.
         */
        public String pullUrl;
        /**
         * Starts false; isSelected() and setSelected(boolean) read and write it.
         */
        boolean isSelected;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            // The parameter is named selected and the field isSelected, so no "this." is needed to
            // tell them apart.
            isSelected = selected;
        }

        long viewId;
        int display;
        String imageUrl;
        int clickNum;
        long dramaId;
        String dramaName;
        long livingId;
        int viewsNum;
        int status;
        int pwdStatus;
        int pay;

        /**
         * Public with no accessors, like pullUrl; defaults to false.
         */
        public boolean see;

        public long getViewId() {
            return viewId;
        }

        public void setViewId(long viewId) {
            this.viewId = viewId;
        }

        public int getDisplay() {
            return display;
        }

        public void setDisplay(int display) {
            this.display = display;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getClickNum() {
            return clickNum;
        }

        public void setClickNum(int clickNum) {
            this.clickNum = clickNum;
        }

        public long getDramaId() {
            return dramaId;
        }

        public void setDramaId(long dramaId) {
            this.dramaId = dramaId;
        }

        public String getDramaName() {
            return dramaName;
        }

        public void setDramaName(String dramaName) {
            this.dramaName = dramaName;
        }

        public long getLivingId() {
            return livingId;
        }

        public void setLivingId(long livingId) {
            this.livingId = livingId;
        }

        public int getViewsNum() {
            return viewsNum;
        }

        public void setViewsNum(int viewsNum) {
            this.viewsNum = viewsNum;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getPwdStatus() {
            return pwdStatus;
        }

        public void setPwdStatus(int pwdStatus) {
            this.pwdStatus = pwdStatus;
        }

        public int getPay() {
            return pay;
        }

        public void setPay(int pay) {
            this.pay = pay;
        }
    }
}
