package com.li.newhuangjinbo.mvp.event;

//切换到全屏播放
public class SetFullScreen {
    //选集
    public int position=0;
}
