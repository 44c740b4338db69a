package com.li.newhuangjinbo.mvp.event;

/**
 * 通知订阅界面刷新是否关注
 */
public class RefreshActor {
    //是否关注后续通知
}
