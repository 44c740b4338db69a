/*
 * status is public and mutable, while itemId is private and can be read only through getItemId.
 */
package com.li.newhuangjinbo.mime.service.entity;

/** 收藏变化的通知：status 为操作类型，itemId 为相关的视频、剧或店铺 id */
public class LoadMoreEvent {
    public int status;
    private int itemId;

    public LoadMoreEvent(int status, int itemId) {
        this.status = status;
        this.itemId = itemId;
    }

    public int getItemId() {
        return itemId;
    }
}
