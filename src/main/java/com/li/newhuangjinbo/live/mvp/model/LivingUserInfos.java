/*
 * Stores one user's id, level, sent gold and head image, all set once in the constructor. Only
 * getters are exposed, so a changed value needs a new instance.
 */
package com.li.newhuangjinbo.live.mvp.model;

/**
 * 直播间顶部观众头像列表的一项
 */
public class LivingUserInfos {
    private int userId;
    private int level;
    private double sendGoldBean;
    private String headImage;

    public LivingUserInfos(int userId, int level, double sendGoldBean, String headImage) {
        this.userId = userId;
        this.level = level;
        this.sendGoldBean = sendGoldBean;
        this.headImage = headImage;
    }

    public int getUserId() {
        return userId;
    }

    public int getLevel() {
        return level;
    }

    public double getSendGoldBean() {
        return sendGoldBean;
    }

    public String getHeadImage() {
        return headImage;
    }
}
