/*
 * Holds a list of drama records under data. Each record carries content fields, counts, a like
 * state, tags, a display flag and a local selection flag. Records are built either by the
 * no-argument constructor plus setters or by a thirteen-argument constructor that fills the common
 * fields at once. The class mixes private fields behind accessors with the public fields
 * creattime, partId and follow, which have no getters.
 */
package com.li.newhuangjinbo.mime.service.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import java.util.List;

/** 微剧列表（收藏的或我发布的），一页；isDisplay 为 0 公开、1 私密 */
public class MicVedioBean extends BaseBean {
    /**
     * Null until set, and the list reference is kept as given.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int dramaId;
        private String dramaName;
        private String content;
        private String cover;
        private String dramaUrl;
        private String headImage;
        private String userName;
        private String createTime;
        private int playTimes;
        private int commentNum;
        private int clickNum;
        /**
         * Pairs with clickNum, but nothing here changes one when the other changes, so code that
         * toggles a like must update both.
         */
        private boolean clickStatus;
        /**
         * Stored by reference: the constructor and setTag keep the caller's list, which may be
         * null.
         */
        private List<String> tag;
        private int isDisplay;
        /**
         * Neither constructor sets it, so it starts false. Its accessors carry the Is prefix on
         * both sides: getIsSelected and setIsSelected.
         */
        private boolean isSelected;
        /**
         * A second, public time string beside the private createTime. The constructor and
         * setCreateTime fill only createTime.
         */
        public String creattime;
        public int partId;
        /**
         * Has a setter but no getter, so code reads the public field directly.
         */
        public boolean follow;
        
        public void setFollow(boolean follow) {
            this.follow = follow;
        }
        
        /**
         * Leaves every field at its Java default: ints 0, booleans false and references null.
         */
        public DataBean() {
        }
        
        /**
         * Sets thirteen fields in an order that differs from the field order, and leaves dramaUrl,
         * isSelected, creattime, partId and follow at their defaults. For example, new DataBean(c,
         * 5, 42, ...) gives commentNum 5 and dramaId 42, so swapping the second and third int
         * arguments silently swaps those two values.
         */
        public DataBean(String cover, int commentNum, int dramaId, int playTimes, String createTime, String headImage, int clickNum,
                        boolean clickStatus, String dramaName, String userName, String content, List<String> tag, int isDisplay) {
            this.cover = cover;
            this.commentNum = commentNum;
            this.dramaId = dramaId;
            this.playTimes = playTimes;
            this.createTime = createTime;
            this.headImage = headImage;
            this.clickNum = clickNum;
            this.clickStatus = clickStatus;
            this.dramaName = dramaName;
            this.userName = userName;
            this.content = content;
            this.tag = tag;
            this.isDisplay = isDisplay;
        }

        public int getDramaId() {
            return dramaId;
        }

        public void setDramaId(int dramaId) {
            this.dramaId = dramaId;
        }

        public String getDramaName() {
            return dramaName;
        }

        public void setDramaName(String dramaName) {
            this.dramaName = dramaName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getDramaUrl() {
            return dramaUrl;
        }

        public void setDramaUrl(String dramaUrl) {
            this.dramaUrl = dramaUrl;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getPlayTimes() {
            return playTimes;
        }

        public void setPlayTimes(int playTimes) {
            this.playTimes = playTimes;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public int getClickNum() {
            return clickNum;
        }

        public void setClickNum(int clickNum) {
            this.clickNum = clickNum;
        }

        public boolean isClickStatus() {
            return clickStatus;
        }

        public void setClickStatus(boolean clickStatus) {
            this.clickStatus = clickStatus;
        }

        public List<String> getTag() {
            return tag;
        }

        public void setTag(List<String> tag) {
            this.tag = tag;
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
