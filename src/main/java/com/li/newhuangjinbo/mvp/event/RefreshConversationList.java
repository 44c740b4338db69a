package com.li.newhuangjinbo.mvp.event;

/***
 * 推送消息
 */
public class RefreshConversationList {
}
