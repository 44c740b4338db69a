/*
 * Carries a list of comment records, each DataBean holding author image and name, text, counts,
 * like flags and a creation time kept as a String. The accessors only store and return values, and
 * unset fields stay null, 0 or false.
 */
package com.li.newhuangjinbo.mvp.moudle;

import java.util.List;

public class CommentListBean  extends  BaseBean{

    /**
     * Null until set; the getter hands back the same list instance.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String headerImage;
        private int writerBackNum;
        private int commentId;
        private long userId;
        private String content;
        private boolean authorClick;
        private String username;
        /**
         * With the accessor pair isDelete and setDelete, the bean property is named delete, not
         * isDelete.
         */
        private boolean isDelete;
        private int clickNum;
        private boolean userClick;
        private String createTime;

        public boolean isDelete() {
            return isDelete;
        }

        public void setDelete(boolean delete) {
            isDelete = delete;
        }

        public boolean isUserClick() {
            return userClick;
        }

        public void setUserClick(boolean userClick) {
            this.userClick = userClick;
        }

        public String getHeaderImage() {
            return headerImage;
        }

        public void setHeaderImage(String headerImage) {
            this.headerImage = headerImage;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
        /**
         * These accessor names spell writerbackNum with a lower-case b, so the bean property name
         * differs in case from the field writerBackNum.
         */
        public int getWriterbackNum() {
            return writerBackNum;
        }

        public void setWriterbackNum(int writerBackNum) {
            this.writerBackNum = writerBackNum;
        }

        public int getClickNum() {
            return clickNum;
        }

        public void setClickNum(int clickNum) {
            this.clickNum = clickNum;
        }

        public int getCommentId() {
            return commentId;
        }

        public void setCommentId(int commentId) {
            this.commentId = commentId;
        }

        public long getUserId() {
            return userId;
        }

        /**
         * Takes an int that is widened into the long field, while getUserId returns a long.
         */
        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isAuthorClick() {
            return authorClick;
        }

        public void setAuthorClick(boolean authorClick) {
            this.authorClick = authorClick;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
