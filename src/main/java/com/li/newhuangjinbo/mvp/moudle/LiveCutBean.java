/*
 * Wraps the list of streams offered for switching while in a live room; each DataBean carries the
 * stream id, owner, cover, title, pull URL, viewer count and access fields. The outer class only
 * holds the list, and each entry only stores and returns its values. No method here filters, sorts
 * or validates the entries.
 */
package com.li.newhuangjinbo.mvp.moudle;

import java.util.List;

/**
 * 直播间里切换的热门直播
 */
public class LiveCutBean extends BaseBean {
    /**
     * Null until setData is called; an unset list and an empty one are different cases for
     * callers.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * livingId is an int while userId is a long, so a live id must fit in 32 bits and a user
         * id may use 64.
         */
        private int livingId;
        private long userId;
        private String userName;
        private String userImageUrl;
        private String imageUrl;
        private String title;
        private String pullUrl;
        private int viewsNum;
        /**
         * pay and pwdStatus are integer codes whose meanings are not defined in this class. Both
         * read 0 when never set, and that can't be told apart from an explicit 0.
         */
        private int pay;
        /**
         * Held as an int here, while PersonalLiveMoudle and SquareRecommendBean keep pwdStatus as
         * a String, so comparing values across these beans needs a conversion.
         */
        private int pwdStatus;
        /**
         * Read through isSee rather than getSee; defaults to false.
         */
        private boolean see;

        public int getLivingId() {
            return livingId;
        }

        public void setLivingId(int livingId) {
            this.livingId = livingId;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserImageUrl() {
            return userImageUrl;
        }

        public void setUserImageUrl(String userImageUrl) {
            this.userImageUrl = userImageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPullUrl() {
            return pullUrl;
        }

        public void setPullUrl(String pullUrl) {
            this.pullUrl = pullUrl;
        }

        public int getViewsNum() {
            return viewsNum;
        }

        public void setViewsNum(int viewsNum) {
            this.viewsNum = viewsNum;
        }

        public int getPay() {
            return pay;
        }

        public void setPay(int pay) {
            this.pay = pay;
        }

        public int getPwdStatus() {
            return pwdStatus;
        }

        public void setPwdStatus(int pwdStatus) {
            this.pwdStatus = pwdStatus;
        }

        public boolean isSee() {
            return see;
        }

        public void setSee(boolean see) {
            this.see = see;
        }
    }
}
