/*
 * Holds a list of income rows under data. Each row has a type code, a source code, an amount as
 * text, a long pay time, and the shop and goods it came from.
 */
package com.li.newhuangjinbo.mime.service.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import java.util.List;

/** 收益流水，一页 */
public class MoneyFlowListBean extends BaseBean {
    /**
     * Null until set, and stored by reference.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int type;
        /**
         * type and moneyfrom are int codes whose meanings are not fixed here, and both read 0 when
         * unset.
         */
        private int moneyfrom;
        /**
         * A String, so sums need parsing first, and non-numeric text will fail to parse.
         */
        private String moneyvalue;
        private long paytime;
        /**
         * shopname, goodsimg and goodsname are written as single lower-case words, so their
         * accessors are getShopname, getGoodsimg and getGoodsname.
         */
        private String shopname;
        private String goodsimg;
        private String goodsname;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getMoneyfrom() {
            return moneyfrom;
        }

        public void setMoneyfrom(int moneyfrom) {
            this.moneyfrom = moneyfrom;
        }

        public String getMoneyvalue() {
            return moneyvalue;
        }

        public void setMoneyvalue(String moneyvalue) {
            this.moneyvalue = moneyvalue;
        }

        public long getPaytime() {
            return paytime;
        }

        public void setPaytime(long paytime) {
            this.paytime = paytime;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getGoodsimg() {
            return goodsimg;
        }

        public void setGoodsimg(String goodsimg) {
            this.goodsimg = goodsimg;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }
    }
}
