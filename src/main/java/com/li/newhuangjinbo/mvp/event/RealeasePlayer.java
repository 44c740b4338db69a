package com.li.newhuangjinbo.mvp.event;

/**
 * 全局播放器释放
 * 缺陷
 * 1.当播放多个视频时，若入口不同。如首页和开播页同时，他们点击播放发送event释放器时没有入口参数的区分，所以有两个消息提醒提示框出现
 * 2.如从微视和微剧点击暂停跳出提示框，没有来源标识
 */
public class RealeasePlayer {

}
