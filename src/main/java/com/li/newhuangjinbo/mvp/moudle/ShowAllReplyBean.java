/*
 * Wraps a list of every reply to one short-video comment. Each DataBean holds the reply id, the
 * replier's id, name and avatar, the text, a creation time string, a like count and two flags.
 * Values are stored and returned as given.
 */
package com.li.newhuangjinbo.mvp.moudle;

import java.util.List;

/**
 * 小视频评论的全部回复
 */
public class ShowAllReplyBean extends BaseBean {
    /**
     * Null until setData is called.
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
         * An int id, while userId beside it is a long.
         */
        private int writeBackId;
        private long userId;
        private String username;
        private String headerImage;
        /**
         * Spelled conten; its accessors getConten and setConten follow that spelling.
         */
        private String conten;
        private String createTime;
        private int clickNum;
        /**
         * Read through isUserClick; it defaults to false and is not tied to clickNum, so changing
         * one leaves the other as it was.
         */
        private boolean userClick;
        /**
         * Only a flag read through isDelete. Setting it does not remove the entry from the list.
         */
        private boolean delete;

        public int getWriteBackId() {
            return writeBackId;
        }

        public void setWriteBackId(int writeBackId) {
            this.writeBackId = writeBackId;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getHeaderImage() {
            return headerImage;
        }

        public void setHeaderImage(String headerImage) {
            this.headerImage = headerImage;
        }

        public String getConten() {
            return conten;
        }

        public void setConten(String conten) {
            this.conten = conten;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getClickNum() {
            return clickNum;
        }

        public void setClickNum(int clickNum) {
            this.clickNum = clickNum;
        }

        public boolean isUserClick() {
            return userClick;
        }

        public void setUserClick(boolean userClick) {
            this.userClick = userClick;
        }

        public boolean isDelete() {
            return delete;
        }

        public void setDelete(boolean delete) {
            this.delete = delete;
        }
    }
}
