/*
 * Has no getters, so receivers read the three public fields directly. Because the fields are
 * non-final, they can also be reassigned.
 */
package com.li.newhuangjinbo.mime.service.entity;

/** 点击列表中的某个用户：位置、用户 id 和昵称，收到后打开其主页 */
public class ItemInfoEvent {
    public int position;
    public long userId;
    public String userName;

    public ItemInfoEvent(int position, long userId, String userName) {
        this.position = position;
        this.userId = userId;
        this.userName = userName;
    }
}
