/*
 * Carries three values set once in the constructor. There are no getters, and the fields are
 * public and non-final, so receivers read or overwrite them directly.
 */
package com.li.newhuangjinbo.mime.service.entity;

/** 黑名单中的一行被操作：type 1 为移出黑名单，userId 为被拉黑的用户，position 为行号 */
public class BlackInfoEvent {
    public int type;
    public long userId;
    public int position;

    public BlackInfoEvent(int type, long userId, int position) {
        this.type = type;
        this.userId = userId;
        this.position = position;
    }
}
