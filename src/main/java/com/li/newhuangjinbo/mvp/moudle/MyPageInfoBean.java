/*
 * Holds one DataBean of profile figures for the current user's page: name, images, social counts,
 * two balances, room id, level, experience, vip, invitation count and two status fields. Unlike
 * the list wrappers beside it, data is a single object. Each setter stores its value and each
 * getter returns it; nothing computes one field from another.
 */
package com.li.newhuangjinbo.mvp.moudle;

/**
 * 我的页面信息
 */
public class MyPageInfoBean extends BaseBean {
    /**
     * A single object rather than a list, and null until setData runs, so reading its fields needs
     * a null check first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String username;
        private String headerImage;
        private String backGroundImage;
        /**
         * attention, fans, collect and publish are int counts that read 0 when absent.
         */
        private int attention;
        private int fans;
        private int collect;
        private int publish;
        /**
         * gold and goldbean are doubles, so values use binary floating point; for example, 0.1 +
         * 0.2 gives 0.30000000000000004, and shown or summed amounts may need rounding.
         */
        private double gold;
        private double goldbean;
        /**
         * A String, while the other ids in these beans are numbers, so it can't be used as an int
         * without parsing.
         */
        private String roomId;
        private int level;
        private int empiric;
        /**
         * An int, not a boolean, so it can carry more than two states; it reads 0 when unset.
         */
        private int vip;
        private int invitationCount;
        /**
         * Read through isGuild; defaults to false.
         */
        private boolean guild;
        /**
         * An integer status code whose values this class does not define.
         */
        private int actorAndStoreAuthStatus;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getHeaderImage() {
            return headerImage;
        }

        public void setHeaderImage(String headerImage) {
            this.headerImage = headerImage;
        }

        public String getBackGroundImage() {
            return backGroundImage;
        }

        public void setBackGroundImage(String backGroundImage) {
            this.backGroundImage = backGroundImage;
        }

        public int getAttention() {
            return attention;
        }

        public void setAttention(int attention) {
            this.attention = attention;
        }

        public int getFans() {
            return fans;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public int getCollect() {
            return collect;
        }

        public void setCollect(int collect) {
            this.collect = collect;
        }

        public int getPublish() {
            return publish;
        }

        public void setPublish(int publish) {
            this.publish = publish;
        }

        public double getGold() {
            return gold;
        }

        public void setGold(double gold) {
            this.gold = gold;
        }

        public double getGoldbean() {
            return goldbean;
        }

        public void setGoldbean(double goldbean) {
            this.goldbean = goldbean;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getEmpiric() {
            return empiric;
        }

        public void setEmpiric(int empiric) {
            this.empiric = empiric;
        }

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        public int getInvitationCount() {
            return invitationCount;
        }

        public void setInvitationCount(int invitationCount) {
            this.invitationCount = invitationCount;
        }

        public boolean isGuild() {
            return guild;
        }

        public void setGuild(boolean guild) {
            this.guild = guild;
        }

        public int getActorAndStoreAuthStatus() {
            return actorAndStoreAuthStatus;
        }

        public void setActorAndStoreAuthStatus(int actorAndStoreAuthStatus) {
            this.actorAndStoreAuthStatus = actorAndStoreAuthStatus;
        }
    }
}
