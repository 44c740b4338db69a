/*
 * Carries the details of one live room: state, pull URL, chat room id, anchor id, cover and
 * several flags. All fields are public, and six of them also have getters and setters. The only
 * constructor fills those six.
 */
package com.li.newhuangjinbo.live.mvp.model;

public class LivingMsgEvent {
    /**
     * Every constructed instance overwrites this -1, because the only constructor assigns state.
     */
    public int state = -1;
    public String pullUrl;
    public String chatRoomId;
    public long anchorId;
    public String coverLive;
    /**
     * isRead, pswStatus and pay are not set by the constructor and have no accessors, so they stay
     * false, 0 and 0 until a caller writes them directly.
     */
    public boolean isRead;
    public boolean isLive;
    public int pswStatus;
    public int pay;

    /**
     * Takes isLive before coverLive, the reverse of the field order.
     */
    public LivingMsgEvent(int state, String pullUrl, String chatRoomId, long anchorId, boolean isLive,String coverLive) {
        this.state = state;
        this.pullUrl = pullUrl;
        this.chatRoomId = chatRoomId;
        this.anchorId = anchorId;
        this.isLive = isLive;
        this.coverLive = coverLive;

    }

    public boolean isLive() {
        return isLive;
    }

    public void setLive(boolean live) {
        isLive = live;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getPullUrl() {
        return pullUrl;
    }

    public void setPullUrl(String pullUrl) {
        this.pullUrl = pullUrl;
    }

    public String getChatRoomId() {
        return chatRoomId;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public String getCoverLive() {

        return coverLive;
    }

    public void setCoverLive(String coverLive) {
        this.coverLive = coverLive;
    }
}
