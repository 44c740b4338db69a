package com.li.newhuangjinbo.mvp.event;

/**
 * 清理电池栏的图片和文字颜色，以便面换不同的颜色显示的状态栏
 */
public class ClearStateBar {
}
