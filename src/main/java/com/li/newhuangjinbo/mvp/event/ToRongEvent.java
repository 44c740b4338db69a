/*
 * state is static, so one value starting at -1 is shared app-wide rather than held per event.
 */
package com.li.newhuangjinbo.mvp.event;

/***
 * 通知登录rongyun
 */
public class ToRongEvent {
    public static int state=-1;//-1初始状态，0代表登陆失败，1刷新时间
}
