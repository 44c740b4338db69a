/*
 * Event holding an int state that starts at -1 until set.
 */
package com.li.newhuangjinbo.mvp.event;

public class ToInformEvent {
    public int state = -1;//0：未关注跳转写红圈，1，已经登陆成功，可以跳转
}
