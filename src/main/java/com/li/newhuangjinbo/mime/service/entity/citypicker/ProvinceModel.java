/*
 * Holds one province for the region picker: a string id, a display name and its cities. It is the
 * top of the ProvinceModel, CityModel and DistrictModel tree.
 */
package com.li.newhuangjinbo.mime.service.entity.citypicker;

import java.util.List;

/** 省：id、名称及其下的市 */
public class ProvinceModel {
    private String id;
    private String name;
    /**
     * Null until setCityList is called.
     */
    private List<CityModel> cityList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityModel> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityModel> cityList) {
        this.cityList = cityList;
    }
}
