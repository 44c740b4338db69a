package com.li.newhuangjinbo.mvp.event;

import android.net.Uri;

public class MessageEvent {
    public Uri uri;//自定义菜单参数
   public String messageId;//消息的Id
   public String name;//点击菜单后的动作
    public String type;//菜单的消息类型
    public String cotent;//对应聊天对象的名字
    public int userId;//点击的用户id
    public String extra;//点击菜单后的反馈

    /**
     * Only 0, 1 and 2 are defined; left unset, the default 0 means a result is present.
     */
    public int callBackType;//回调方式，0有菜单界面有返回结果，1菜单界面关闭，2菜单界面打开。
}
