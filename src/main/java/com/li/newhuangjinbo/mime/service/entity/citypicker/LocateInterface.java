/*
 * Holds five string key constants, each equal to its own name in lowercase.
 */
package com.li.newhuangjinbo.mime.service.entity.citypicker;

public interface LocateInterface {
    String CITY = "city";
    String PROVINCE = "province";
    String CITYID = "cityid";
    String STLON = "stlon";
    String STLAT = "stlat";
}
