package com.li.newhuangjinbo.mvp.event;

//点赞事件发送
public class SwithLick {
}
