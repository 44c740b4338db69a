/*
 * Holds the user's receiving addresses as a list of DataBean rows in a BaseBean response. Each row
 * has contact, region and address fields with plain accessors and no checks.
 */
package com.li.newhuangjinbo.mime.service.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import java.util.List;

/** 我的收货地址 */
public class MyReceiveAddressBean extends BaseBean {
    /**
     * Null until setData runs; getData returns this same list, so callers that change it change
     * the bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int, so an unset id reads 0.
         */
        private int id;
        private String receiver;
        private String receiverMobile;
        /**
         * Province, city and district are ints beside the addressStr and address strings; nothing
         * here keeps the numbers and the text in step.
         */
        private int province;
        private int city;
        private int district;
        private String addressStr;
        private String address;
        /**
         * A String rather than a boolean, so callers compare its text to find the default address;
         * unset it is null.
         */
        private String isDefault;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public String getReceiverMobile() {
            return receiverMobile;
        }

        public void setReceiverMobile(String receiverMobile) {
            this.receiverMobile = receiverMobile;
        }

        public int getProvince() {
            return province;
        }

        public void setProvince(int province) {
            this.province = province;
        }

        public int getCity() {
            return city;
        }

        public void setCity(int city) {
            this.city = city;
        }

        public int getDistrict() {
            return district;
        }

        public void setDistrict(int district) {
            this.district = district;
        }

        public String getAddressStr() {
            return addressStr;
        }

        public void setAddressStr(String addressStr) {
            this.addressStr = addressStr;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }
    }
}
