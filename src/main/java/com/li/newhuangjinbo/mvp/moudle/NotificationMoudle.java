/*
 * Wraps a list of comment notifications in data. Each DataBean pairs the commenter's id, name and
 * avatar with the author name, the comment text and time, and the commented video's id, name,
 * cover and URL. Accessors only store and return the values.
 */
package com.li.newhuangjinbo.mvp.moudle;

import java.util.List;

/**
 * 评论通知
 */
public class NotificationMoudle extends BaseBean {
    /**
     * Null until setData runs.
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
         * A long id that reads 0 when never set.
         */
        private long userId;
        private String userName;
        private String headerImage;
        /**
         * authorName is a separate field from userName; neither is filled from the other.
         */
        private String authorName;
        private String content;
        /**
         * A long here, while NewCommentList keeps commentTime as a String, so the two can't be
         * compared without converting one of them.
         */
        private long commentTime;
        private int microViewId;
        private String microViewName;
        /**
         * Spelled corver, and its accessors getCorver and setCorver keep that spelling.
         */
        private String corver;
        private String videoUrl;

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

        public String getHeaderImage() {
            return headerImage;
        }

        public void setHeaderImage(String headerImage) {
            this.headerImage = headerImage;
        }

        public String getAuthorName() {
            return authorName;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCommentTime() {
            return commentTime;
        }

        public void setCommentTime(long commentTime) {
            this.commentTime = commentTime;
        }

        public int getMicroViewId() {
            return microViewId;
        }

        public void setMicroViewId(int microViewId) {
            this.microViewId = microViewId;
        }

        public String getMicroViewName() {
            return microViewName;
        }

        public void setMicroViewName(String microViewName) {
            this.microViewName = microViewName;
        }

        public String getCorver() {
            return corver;
        }

        public void setCorver(String corver) {
            this.corver = corver;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
