package com.li.newhuangjinbo.mvp.event;

/**
 * 点击广场回顶部
 */
public class ClickSquareMenu {
}
