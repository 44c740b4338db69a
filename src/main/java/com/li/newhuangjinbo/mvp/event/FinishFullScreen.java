package com.li.newhuangjinbo.mvp.event;

/**
 * 横屏界面切到竖屏界面，返回到主页执行observer FinishActivity
 * 保证软件返回时从各个全屏八卦界面回到竖屏模式  MyOrientationDetector 里
 */
public class FinishFullScreen {
}
