/*
 * Event carrying search text in content, null until assigned.
 */
package com.li.newhuangjinbo.mvp.event;

/***
 * 主播搜索事件
 */
public class SearchActor {
   public String content;
}
