/*
 * Event holding a city id as a String, unlike CityEvent's long.
 */
package com.li.newhuangjinbo.mvp.event;

public class CityIdEvent {
    //选择一级城市后针对微视微剧的城市刷新筛选
    public String cityId;
}
