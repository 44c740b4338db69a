package com.li.newhuangjinbo.mvp.event;

/**
 * source stays null unless the sender sets it; only "logo" has a stated meaning.
 */
public class AfterCharge {
    //从哪里做的充值哪里点击刷新广播
    public  String source;//logo 代表从直播间来的
}
