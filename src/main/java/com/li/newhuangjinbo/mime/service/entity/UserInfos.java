/*
 * Holds one user's profile as a single DataBean in a BaseBean response. DataBean keeps profile
 * fields as strings and the user id as a long, plus two lists: TagsBean id and name pairs, and
 * ReceiverAddressesBean entries. Unlike MyReceiveAddressBean rows, the address entries carry
 * contact and address text and an isDefault string but no province, city or district numbers.
 * Every member is a plain accessor, so rules on values such as the allowed sex or changed strings
 * are kept by callers, not here.
 */
package com.li.newhuangjinbo.mime.service.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import java.util.List;

/** 用户资料；sex 为 MAN 或 WOMAN，changed 为直播间号是否已改过（YES/NO） */
public class UserInfos extends BaseBean {
    /**
     * One DataBean, not a list; null until setData runs.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A long, so ids past the int range fit; unset it reads 0.
         */
        private long userId;
        private String name;
        private String headImg;
        private String signature;
        /**
         * Kept as a free String, so any value other than the expected ones is stored as is,
         * without a check.
         */
        private String sex;
        private String job;
        private String company;
        private String address;
        private String constellation;
        private String backgroundImage;
        /**
         * A String, so the room id is kept as text, for example with leading zeros intact; it is
         * never parsed here.
         */
        private String livingRoomId;
        /**
         * A String flag, not a boolean, so callers compare its text; unset it is null rather than
         * NO.
         */
        private String changed;
        /**
         * Both lists are null until set, and getTags and getReceiverAddresses return the held
         * lists themselves, so edits made through them change the bean.
         */
        private List<TagsBean> tags;
        private List<ReceiverAddressesBean> receiverAddresses;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getConstellation() {
            return constellation;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public String getBackgroundImage() {
            return backgroundImage;
        }

        public void setBackgroundImage(String backgroundImage) {
            this.backgroundImage = backgroundImage;
        }

        public String getLivingRoomId() {
            return livingRoomId;
        }

        public void setLivingRoomId(String livingRoomId) {
            this.livingRoomId = livingRoomId;
        }

        public String getChanged() {
            return changed;
        }

        public void setChanged(String changed) {
            this.changed = changed;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }

        public List<ReceiverAddressesBean> getReceiverAddresses() {
            return receiverAddresses;
        }

        public void setReceiverAddresses(List<ReceiverAddressesBean> receiverAddresses) {
            this.receiverAddresses = receiverAddresses;
        }

        public static class TagsBean {
            /**
             * A long id beside its display name; unset it reads 0.
             */
            private long tagId;
            private String tagName;

            public long getTagId() {
                return tagId;
            }

            public void setTagId(long tagId) {
                this.tagId = tagId;
            }

            public String getTagName() {
                return tagName;
            }

            public void setTagName(String tagName) {
                this.tagName = tagName;
            }
        }

        /**
         * A trimmed address entry: it has addressStr and address text but no region numbers, so it
         * cannot serve where a MyReceiveAddressBean row's province, city or district is needed.
         */
        public static class ReceiverAddressesBean {
            /**
             * An int id, the same type as MyReceiveAddressBean's id, so the two can be matched
             * directly.
             */
            private int id;
            private String receiver;
            private String receiverMobile;
            private String addressStr;
            private String address;
            /**
             * A String, not a boolean, as in MyReceiveAddressBean; unset it is null.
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
}
