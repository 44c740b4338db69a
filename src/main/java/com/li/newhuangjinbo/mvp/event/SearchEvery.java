/*
 * Event carrying one String, nameOrId, null until assigned.
 */
package com.li.newhuangjinbo.mvp.event;

/***
 * 全部类别搜索事件（有剧集主播）
 */
public class SearchEvery {
    public String nameOrId;
}
