/*
 * Holds one city for the region picker: a string id, a display name and the list of its districts.
 * It is the middle level between ProvinceModel and DistrictModel.
 */
package com.li.newhuangjinbo.mime.service.entity.citypicker;

import java.util.List;

/** 市：id、名称及其下的区县 */
public class CityModel {
    private String id;
    private String name;
    /**
     * Null until setDistrictList is called, because no getter here creates an empty list.
     */
    private List<DistrictModel> districtList;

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

    public List<DistrictModel> getDistrictList() {
        return districtList;
    }

    public void setDistrictList(List<DistrictModel> districtList) {
        this.districtList = districtList;
    }
}
