package com.li.newhuangjinbo.mvp.event;

/**
 * 消息界面也给你个有消息刷新
 */
public class RefreshMessage {
}
