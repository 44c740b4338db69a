/*
 * Wraps a list of comments received on the user's works. Each DataBean holds a type code, the
 * commenter's name and image, a preview image, the comment, a write-back text, a time string, a
 * work id and a video URL. The values pass through setters and getters unchanged.
 */
package com.li.newhuangjinbo.mvp.moudle;

import java.util.List;

/**
 * 我的作品收到的评论
 */
public class NewCommentList extends BaseBean {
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
         * An integer code whose meanings are set outside this class; it reads 0 when absent.
         */
        private int type;
        private String userName;
        private String userImage;
        private String viewImage;
        private String comment;
        /**
         * A separate text from comment, and null when never set.
         */
        private String writeBack;
        /**
         * Kept as a String here, while NotificationMoudle holds commentTime as a long; no parsing
         * or formatting happens in this class.
         */
        private String commentTime;
        /**
         * Spelled microviewId with a lowercase v, unlike microViewId in the notification and video
         * beans, and its accessors follow that spelling.
         */
        private int microviewId;
        /**
         * Public as well as wrapped by getVideoUrl and setVideoUrl, so it can be changed directly
         * without the setter.
         */
        public String videoUrl;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserImage() {
            return userImage;
        }

        public void setUserImage(String userImage) {
            this.userImage = userImage;
        }

        public String getViewImage() {
            return viewImage;
        }

        public void setViewImage(String viewImage) {
            this.viewImage = viewImage;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getWriteBack() {
            return writeBack;
        }

        public void setWriteBack(String writeBack) {
            this.writeBack = writeBack;
        }

        public String getCommentTime() {
            return commentTime;
        }

        public void setCommentTime(String commentTime) {
            this.commentTime = commentTime;
        }

        public int getMicroviewId() {
            return microviewId;
        }

        public void setMicroviewId(int microviewId) {
            this.microviewId = microviewId;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
