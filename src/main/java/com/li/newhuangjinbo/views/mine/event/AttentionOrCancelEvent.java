/*
 * An immutable event carrying a user id and a type code, both fixed in the constructor and only
 * read afterwards.
 */
package com.li.newhuangjinbo.views.mine.event;

/**
 * 关注状态变化：type 1 关注，2 取消关注，3 拉黑
 */
public class AttentionOrCancelEvent {

    private long userId;
    private int type;

    public AttentionOrCancelEvent(long userId, int type) {
        this.userId = userId;
        this.type = type;
    }

    public long getUserId() {
        return userId;
    }

    public int getType() {
        return type;
    }
}
