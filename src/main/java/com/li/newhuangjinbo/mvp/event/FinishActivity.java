package com.li.newhuangjinbo.mvp.event;

/**
 * 关闭页面
 */
public class FinishActivity {
}
