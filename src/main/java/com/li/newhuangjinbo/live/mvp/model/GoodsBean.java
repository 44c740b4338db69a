/*
 * Holds goods as a list of Goods entries whose id, name, price and image are all strings. check is
 * the one flag toggled in place through setCheck, so a list can keep its selection state on its
 * own entries.
 */
package com.li.newhuangjinbo.live.mvp.model;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import java.util.List;

/**
 * 主播关联的商品列表
 */
public class GoodsBean extends BaseBean {
    private List<Goods> data;

    public List<Goods> getData() {
        return data;
    }

    public void setData(List<Goods> data) {
        this.data = data;
    }

    public static class Goods {
        private String goodsId;
        private String goodsName;
        /**
         * shopPrice is a String, so any sum needs parsing first, and Double.parseDouble throws
         * NumberFormatException on non-numeric text.
         */
        private String shopPrice;
        private String goodsImg;
        /**
         * check starts false for every new Goods, so nothing is selected until setCheck(true) is
         * called.
         */
        private boolean check;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getShopPrice() {
            return shopPrice;
        }

        public void setShopPrice(String shopPrice) {
            this.shopPrice = shopPrice;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
