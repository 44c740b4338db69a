package com.li.newhuangjinbo.mvp.event;

//充值成功后，提现显示下一页资料
public class ToNextPage {
    //接受跳转界面命令后发送这个event
    //具体要去哪个界面由累来转跳
}
