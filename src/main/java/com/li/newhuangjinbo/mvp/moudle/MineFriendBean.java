/*
 * Wraps a list of followed users in data, each a DataBean with id, two name fields, two image
 * fields and a signature. Every accessor is a direct store or read, with no checks.
 */
package com.li.newhuangjinbo.mvp.moudle;

import java.util.List;

/**
 * 我关注的人（分享给好友）
 */
public class MineFriendBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private long userId;
        private String name;
        /**
         * The accessors keep the field's lowercase m as getmName and setmName, so renaming the
         * field means renaming both methods to match.
         */
        private String mName;
        /**
         * headerImage and image are separate strings. Nothing here copies one into the other or
         * falls back from one to the other.
         */
        private String headerImage;
        private String image;
        private String signature;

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

        public String getmName() {
            return mName;
        }

        public void setmName(String mName) {
            this.mName = mName;
        }

        public String getHeaderImage() {
            return headerImage;
        }

        public void setHeaderImage(String headerImage) {
            this.headerImage = headerImage;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }
    }
}
