/*
 * Holds a city id, a city name and an isZi flag that is false unless set.
 */
package com.li.newhuangjinbo.mvp.moudle;

public class LiveCityBean {

    public String cityId;
    public String cityName;
    public boolean isZi;

}
