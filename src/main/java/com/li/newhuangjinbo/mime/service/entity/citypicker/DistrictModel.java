/*
 * Holds one district for the region picker, a string id and a display name, as the leaf level
 * below CityModel.
 */
package com.li.newhuangjinbo.mime.service.entity.citypicker;

/** 区县：id 和名称 */
public class DistrictModel {
    private String id;
    private String name;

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
}
