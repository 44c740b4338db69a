/*
 * Event pairing a city name with a long city id.
 */
package com.li.newhuangjinbo.mvp.event;

/**
 * 一级城市传递event
 */
public class CityEvent {
    public String cityName;
    public long cityId;
}
