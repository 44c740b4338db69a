/*
 * Event whose int state starts at -1 until it is assigned.
 */
package com.li.newhuangjinbo.mvp.event;

public class JPushEvent {
    public int state = -1;//-1初始状态，代表状态未知，1代表可以接受
}
