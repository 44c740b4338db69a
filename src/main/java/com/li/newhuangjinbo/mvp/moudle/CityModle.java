/*
 * Holds two lists of area entries, area_list and hot_city, each Data pairing a name with a numeric
 * id; Data itself implements Serializable.
 */
package com.li.newhuangjinbo.mvp.moudle;

import java.io.Serializable;
import java.util.ArrayList;

public class CityModle extends BaseBean {
    public ArrayList<Data> area_list;
    public ArrayList<Data> hot_city;

    public static class Data implements Serializable{
        public String area_name;
        public int area_id;

    }

}
