/*
 * Event carrying search text in content, null until assigned.
 */
package com.li.newhuangjinbo.mvp.event;

/***
 * 剧集搜索事件
 */
public class SearchDrama {
     public String content;
}
