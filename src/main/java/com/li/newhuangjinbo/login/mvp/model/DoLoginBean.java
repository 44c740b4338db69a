/*
 * DataBean has getters but no setters, so its fields can only be filled by reflection, such as a
 * JSON mapper, and otherwise stay 0 or null. OauthBean reuses this DataBean, and
 * LoginActivity.loginSuccess copies every one of its fields into preferences.
 */
package com.li.newhuangjinbo.login.mvp.model;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/**
 * 手机号密码登录的结果：data 为登录后的会话和用户资料
 */
public class DoLoginBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private long userId;
        private String token;
        private String rongCloudToken;
        private String mobile;
        private String nickName;
        private String headImage;
        private String invitationCode;
        private int level;
        /**
         * roomId and goldBean are numbers here, but loginSuccess stores both as Strings built by
         * concatenation, so a balance of 12.0 is saved as "12.0".
         */
        private long roomId;
        private double goldBean;

        public long getUserId() {
            return userId;
        }

        public String getToken() {
            return token;
        }

        public String getRongCloudToken() {
            return rongCloudToken;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getInvitationCode() {
            return invitationCode;
        }

        public int getLevel() {
            return level;
        }

        public long getRoomId() {
            return roomId;
        }

        public double getGoldBean() {
            return goldBean;
        }
    }
}
