package com.li.newhuangjinbo.mvp.event;

//跳转到修改资料个人页
public class ToPersonalProfileEvent {
    //头像修改界面修改好资料后发送
    //提现界面充值页面午饭打算后发送
}
