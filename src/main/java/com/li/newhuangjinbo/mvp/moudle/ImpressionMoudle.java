/*
 * Holds a list of impression tags, each an int impressId with a name, on top of BaseBean's error
 * fields.
 */
package com.li.newhuangjinbo.mvp.moudle;

import java.util.List;

/**
 * 主播印象标签
 */
public class ImpressionMoudle extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Defaults to 0 when never set, so an unset tag looks like one whose id is 0.
         */
        private int impressId;
        private String name;

        public int getImpressId() {
            return impressId;
        }

        public void setImpressId(int impressId) {
            this.impressId = impressId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
