/*
 * Event with a single public boolean isShow, false unless set.
 */
package com.li.newhuangjinbo.mvp.event;

/***
 未关注通知  微视和直播
 */
public class AttentionButtonShow {

    public boolean isShow;

}
