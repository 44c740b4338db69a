/*
 * Reply to a short video comment request: BaseBean's common fields plus a DataBean that holds the
 * list of comments and a total. Each CommentBean carries the commenter (userId, username,
 * headerImage), the text, a creation time kept as a String, the counters clickNum and
 * writeBackNum, and three boolean flags.
 */
package com.li.newhuangjinbo.mvp.moudle;

import java.util.List;

/**
 * 小视频评论
 */
public class VisionCommentMoudle extends BaseBean {
    /**
     * Null until set; callers must check it before they reach comment or total.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<CommentBean> comment;
        /**
         * A separate count, not derived from comment's size, so the two can differ.
         */
        private int total;

        public List<CommentBean> getComment() {
            return comment;
        }

        public void setComment(List<CommentBean> comment) {
            this.comment = comment;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class CommentBean {
            /**
             * An int, while userId below is a long; values beyond int range would not fit here.
             */
            private int commentId;
            private long userId;
            private String username;
            private String headerImage;
            private String conten;
            /**
             * Kept as the raw String from the reply; this class does no date parsing.
             */
            private String createTime;
            /**
             * Primitive fields read 0 or false when never set, so an absent value looks the same
             * as a real zero or false.
             */
            private int clickNum;
            private int writeBackNum;
            private boolean userClick;
            private boolean authorClick;
            private boolean delete;

            public int getCommentId() {
                return commentId;
            }

            public void setCommentId(int commentId) {
                this.commentId = commentId;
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

            /**
             * The getter is getConten but the setter is setContent; both work on the conten field,
             * so callers must use these exact names.
             */
            public String getConten() {
                return conten;
            }

            public void setContent(String conten) {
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

            public int getWriteBackNum() {
                return writeBackNum;
            }

            public void setWriteBackNum(int writeBackNum) {
                this.writeBackNum = writeBackNum;
            }

            public boolean isUserClick() {
                return userClick;
            }

            public void setUserClick(boolean userClick) {
                this.userClick = userClick;
            }

            public boolean isAuthorClick() {
                return authorClick;
            }

            public void setAuthorClick(boolean authorClick) {
                this.authorClick = authorClick;
            }

            public boolean isDelete() {
                return delete;
            }

            public void setDelete(boolean delete) {
                this.delete = delete;
            }
        }
    }
}
