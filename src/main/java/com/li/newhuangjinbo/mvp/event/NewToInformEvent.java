/*
 * Event holding one public int state, which defaults to 0.
 */
package com.li.newhuangjinbo.mvp.event;

/***
 * 接收到消息时更新红圈个数
 */
public class NewToInformEvent {
    public int state;//0：提醒写加一个红圈，1，登录成功后鄙视登陆成功，
}
