/*
 * Holds one applicant's name, id and avatar, set once in the constructor and exposed read-only,
 * with the id kept as a String.
 */
package com.li.newhuangjinbo.live.mvp.model;

/**
 * 申请连麦的一个观众
 */
public class RTCUserInfoBean {
    private String userName;
    private String userId;
    private String userHead;

    public RTCUserInfoBean(String userName, String userId, String userHead) {
        this.userName = userName;
        this.userId = userId;
        this.userHead = userHead;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserHead() {
        return userHead;
    }
}
