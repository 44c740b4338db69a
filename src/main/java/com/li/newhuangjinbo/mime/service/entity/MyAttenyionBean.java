/*
 * Holds one page of the people the user follows as a list of DataBean rows inside a BaseBean
 * response. The outer class only carries the list, and each row is a flat record of profile fields
 * with plain getters and setters and no logic between them.
 */
package com.li.newhuangjinbo.mime.service.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import java.util.List;

/** 我关注的人，一页 */
public class MyAttenyionBean extends BaseBean {
    /**
     * Null until setData is called; getData hands back this same list, not a copy, so edits made
     * through it change the bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Unset strings read as null and unset counts and level read as 0, so a missing value and a
     * real zero look the same.
     */
    public static class DataBean {
        private long userId;
        private String name;
        private String headerImage;
        private String sex;
        private String signature;
        private int fans;
        private int attention;
        private int level;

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

        public String getHeaderImage() {
            return headerImage;
        }

        public void setHeaderImage(String headerImage) {
            this.headerImage = headerImage;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public int getFans() {
            return fans;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public int getAttention() {
            return attention;
        }

        public void setAttention(int attention) {
            this.attention = attention;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }
}
