package com.li.newhuangjinbo.mvp.event;

/**
 * 首页定位
 */
public class LocationEvent {
    //定位成功后发送event
    //定位信息
    //-1。代表定位失败
    //>0正常获取定位信息
    public int cityId;
    //定位精度
    public String accuracy;
    //经度
    public String longitude;


}
