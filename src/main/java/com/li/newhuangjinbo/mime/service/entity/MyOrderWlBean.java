/*
 * Holds the logistics of one order in a BaseBean response. DataBean carries the carrier name,
 * tracking number, a url, and the track twice: as raw text in expressList and as a typed
 * ExpressList in expList. ExpressList groups a message, a state and ExpressData entries of time
 * and context. Nothing here converts one form into the other.
 */
package com.li.newhuangjinbo.mime.service.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import java.util.List;

/** 订单的物流：快递公司、单号和快递轨迹（expressList 为 JSON 文本） */
public class MyOrderWlBean extends BaseBean {
    /**
     * A single DataBean, not a list, since the response covers one order; null until setData runs.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String orderId;
        private String expressName;
        private String expressNo;
        private String expressList;
        private String url;
        /**
         * Starts null and changes only through setExpList, so it stays null even when expressList
         * holds text, until a caller stores a parsed value.
         */
        private ExpressList expList;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getExpressName() {
            return expressName;
        }

        public void setExpressName(String expressName) {
            this.expressName = expressName;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public void setExpressNo(String expressNo) {
            this.expressNo = expressNo;
        }

        public String getExpressList() {
            return expressList;
        }

        public void setExpressList(String expressList) {
            this.expressList = expressList;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public ExpressList getExpList() {
            return expList;
        }

        public void setExpList(ExpressList expList) {
            this.expList = expList;
        }
    }

    public static class ExpressList {
        private String message;
        /**
         * An int with no meaning assigned here; unset it reads 0.
         */
        private int state;
        private List<ExpressData> data;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public List<ExpressData> getData() {
            return data;
        }

        public void setData(List<ExpressData> data) {
            this.data = data;
        }

        public static class ExpressData {
            /**
             * Both fields are Strings, so the time is kept as text, and entries stay in list order
             * with no sorting here.
             */
            private String time;
            private String context;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
            }
        }
    }
}
