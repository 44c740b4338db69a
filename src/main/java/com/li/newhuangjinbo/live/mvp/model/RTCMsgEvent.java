/*
 * Pairs a message kind with a user id or value, both fixed at construction; only the public
 * position field can change afterwards.
 */
package com.li.newhuangjinbo.live.mvp.model;

/**
 * 连麦、滤镜等直播间内部消息（EventBus）：state 为消息种类，userId 为相关用户或取值
 */
public class RTCMsgEvent {
    private int state;
    private String userId;
    public int position;

    public RTCMsgEvent(int state, String userId) {
        this.state = state;
        this.userId = userId;
    }

    public int getState() {
        return state;
    }

    public String getUserId() {
        return userId;
    }
}
