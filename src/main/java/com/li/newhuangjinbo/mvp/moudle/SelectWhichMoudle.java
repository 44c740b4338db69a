/*
 * Wraps a response whose data is a DataBean with a flag string, an orderHeatName string and an int
 * id. Every field is private and is read or written only through its getter and setter.
 */
package com.li.newhuangjinbo.mvp.moudle;

/**
 * 查询直播间属于热门还是推荐还是广场页的数据
 */

public class SelectWhichMoudle extends BaseBean {

    /**
     * data : {"flag":"TJ","orderHeatName":"Heat","id":16}
     * state : 0
     */

    private DataBean data;



    /**
     * Returns null until setData is called or data is filled by other means.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }



    public static class DataBean {
        /**
         * flag : TJ
         * orderHeatName : Heat
         * id : 16
         */

        private String flag;
        private int id;
        private String orderHeatName;


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrderHeatName() {
            return orderHeatName;
        }

        public void setOrderHeatName(String orderHeatName) {
            this.orderHeatName = orderHeatName;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }
    }
}
