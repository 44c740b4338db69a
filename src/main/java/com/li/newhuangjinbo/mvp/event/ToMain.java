package com.li.newhuangjinbo.mvp.event;

//长租跳转主页按钮，返回到主页微视
public class ToMain {
}
