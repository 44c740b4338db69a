/*
 * Event with a single boolean isBigImage, false unless set.
 */
package com.li.newhuangjinbo.mvp.event;

/**
 * 直播间里大图礼物选择事件
 */
public class IsBigImage {
    public boolean isBigImage;//true代表满屏，false代表非满屏

}
