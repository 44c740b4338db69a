package com.li.newhuangjinbo.mvp.event;

/***
 * 从公屏带直播间跳转其他页面
 */
public class LiveToOtherActivity {
}
