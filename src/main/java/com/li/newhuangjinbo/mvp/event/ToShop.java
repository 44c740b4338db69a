package com.li.newhuangjinbo.mvp.event;

//显示店铺中心
public class ToShop {
    //从店铺签到中点击绑定以后立刻刷新是否已经绑定状态
}
