/*
 * Event carrying a single String token, null until assigned.
 */
package com.li.newhuangjinbo.mvp.event;

//首页用户登陆到别的地方，被踢下线，需要重新登陆弹框事件
public class TokenEvent {
   public String token;//只有100的时候显示弹框，其他代码彻底退出直播
}
