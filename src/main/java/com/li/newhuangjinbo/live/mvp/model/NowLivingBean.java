/*
 * Carries the server's reply to starting a live broadcast: the inherited BaseBean fields plus one
 * DataBean with the chat room, the co-host token, the cover and the share link. Only plain getters
 * and setters, with nothing checked or derived, so each field holds its Java default (0 or null)
 * until something sets it.
 */
package com.li.newhuangjinbo.live.mvp.model;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/**
 * 开启直播的回复：聊天室、连麦 token、封面和分享链接
 */
public class NowLivingBean extends BaseBean {
    /**
     * Null until setData is called, so a caller must check the reply body before reading
     * getData().getChatroomId().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A long, so room ids beyond the int range still fit.
         */
        private long chatroomId;
        private String chatroomName;
        private String lianMaiToken;
        private String coverImage;
        private String shareUrl;

        public long getChatroomId() {
            return chatroomId;
        }

        public void setChatroomId(long chatroomId) {
            this.chatroomId = chatroomId;
        }

        public String getChatroomName() {
            return chatroomName;
        }

        public void setChatroomName(String chatroomName) {
            this.chatroomName = chatroomName;
        }

        public String getLianMaiToken() {
            return lianMaiToken;
        }

        public void setLianMaiToken(String lianMaiToken) {
            this.lianMaiToken = lianMaiToken;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }
    }
}
