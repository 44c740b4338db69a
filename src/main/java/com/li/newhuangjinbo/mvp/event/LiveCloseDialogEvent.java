package com.li.newhuangjinbo.mvp.event;

/***
 * 直播间发送消息关闭提示框
 */
public class LiveCloseDialogEvent {
}
