/*
 * Holds the popular-city list: BaseBean's error fields plus entries that each pair an int regionid
 * with a regionname.
 */
package com.li.newhuangjinbo.mvp.moudle;

import java.util.List;

/**
 * 热门城市
 */
public class HotCityBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Field names are all lower-case (regionid, regionname), and the accessors use the same
         * names with the first letter capitalised.
         */
        private int regionid;
        private String regionname;

        public int getRegionid() {
            return regionid;
        }

        public void setRegionid(int regionid) {
            this.regionid = regionid;
        }

        public String getRegionname() {
            return regionname;
        }

        public void setRegionname(String regionname) {
            this.regionname = regionname;
        }
    }
}
