/*
 * Event carrying one String, names, which is null until assigned.
 */
package com.li.newhuangjinbo.mvp.event;

public class RefreshPersonalEvent {
    //修改次节名字后刷新主页
       public String names;//主页
}
