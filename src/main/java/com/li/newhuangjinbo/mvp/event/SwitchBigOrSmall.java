/*
 * Event holding an int type that starts at -1 until set.
 */
package com.li.newhuangjinbo.mvp.event;

/***
 * 直播间切换大小屋
 */
public class SwitchBigOrSmall {
    public int type=-1;//-1,直接为默认设置状态，0纯文字，1文字和图片,2程序员，


}
