/*
 * Event holding one boolean isShow, false by default.
 */
package com.li.newhuangjinbo.mvp.event;

/**
 * 主播关注提醒事件
 */
public class RedCircleBean {
    public boolean isShow;//true：为通知主播显示红圈，2052没关注，false为隐藏红圈，已关注
}
