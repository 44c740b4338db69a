/*
 * Holds ranking rows as a list of DataBean entries, each with a head image, a name and totalPrice.
 * Entries stay in the order the list was filled, because nothing here sorts them.
 */
package com.li.newhuangjinbo.live.mvp.model;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import java.util.List;

/**
 * 金币贡献榜
 */
public class GoldListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String headImage;
        private String name;
        /**
         * totalPrice is a double, so large sums cannot keep exact cents. Format it for display and
         * do not compare it for equality.
         */
        private double totalPrice;

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }
    }
}
