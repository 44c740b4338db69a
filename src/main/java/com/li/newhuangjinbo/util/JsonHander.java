/*
 * Builds a province, city and district tree from a JSON array of areas supplied by CityStr. gatDta
 * parses each province's sub array into cities and each city's child array into districts. It
 * stores the result in a static list that getDataList returns afterwards. A parse error is
 * printed, and the list built up to that point is returned.
 */
package com.li.newhuangjinbo.util;

import android.content.Context;

import com.li.newhuangjinbo.mime.service.entity.citypicker.CityModel;
import com.li.newhuangjinbo.mime.service.entity.citypicker.DistrictModel;
import com.li.newhuangjinbo.mime.service.entity.citypicker.ProvinceModel;
import com.li.newhuangjinbo.mvp.moudle.CityStr;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonHander {
    private static List<ProvinceModel> provinceList ;
    /**
     * These static models serve only as scratch variables; each loop iteration assigns a new
     * object before filling it.
     */
    static ProvinceModel provinceModel = new ProvinceModel();
    static CityModel cityModel = new CityModel();
    static DistrictModel districtModel = new DistrictModel();

    public List<ProvinceModel> getDataList() {
        return provinceList;
    }
    public static List<ProvinceModel> gatDta(Context context) {
        // Each call replaces the shared list, so getDataList returns the most recent parse, or
        // null before the first one.
        provinceList = new ArrayList<ProvinceModel>();
        String aears = new CityStr(context).aears;
        try {
            JSONArray data = new JSONArray(aears.toString());
            for (int i = 0; i < data.length(); i++) {
                JSONObject jp = data.getJSONObject(i);
                provinceModel = new ProvinceModel();
                provinceModel.setName(jp.getString("name"));
                provinceModel.setId(jp.getString("id"));
                provinceModel.setCityList(new ArrayList<CityModel>());
                JSONArray cd = new JSONArray(jp.getString("sub"));
                for (int j = 0; j < cd.length(); j++) {
                    JSONObject jc = cd.getJSONObject(j);
                    cityModel = new CityModel();
                    cityModel.setName(jc.getString("name"));
                    cityModel.setId(jc.getString("id"));
                    cityModel.setDistrictList(new ArrayList<DistrictModel>());
                    JSONArray ad = new JSONArray(jc.getString("child"));
                    // A city with no districts gets one placeholder district with an empty id and
                    // name, so every city's district list has at least one entry.
                    if (ad.length() == 0) {
                        String CityJson = "[\n"
                                + "{\n"
                                + "\"id\": \"\",\n"
                                + "\"name\": \"\"\n"
                                + "}\n"
                                + "]";
                        ad = new JSONArray(CityJson);
                    }
                    for (int k = 0; k < ad.length(); k++) {
                        JSONObject jd = ad.getJSONObject(k);
                        districtModel = new DistrictModel();
                        districtModel.setId(jd.getString("id"));
                        districtModel.setName(jd.getString("name"));
                        cityModel.getDistrictList().add(districtModel);
                    }
                    provinceModel.getCityList().add(cityModel);

                }
                provinceList.add(provinceModel);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return provinceList;

    }
}
