/*
 * Holds the server reply that carries one Gulid record, reached through getData() as a BaseBean
 * subclass. The nested record has five text fields: logo, name, introduce, mustSee and punishment.
 * Each has a plain getter and setter with no checks, so any field left out of the reply stays
 * null.
 */
package com.li.newhuangjinbo.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

public class GulidBean extends BaseBean {
    /**
     * Null until setData is called or the reply fills it.
     */
    private Gulid data;

    public Gulid getData() {
        return data;
    }

    public void setData(Gulid data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each Gulid instance keeps a reference to an enclosing
     * GulidBean, and code outside the bean needs one to construct it.
     */
    public class Gulid {

        private String guildLogo;
        private String guildName;
        private String introduce;
        private String mustSee;
        private String punishment;

        public String getGuildLogo() {
            return guildLogo;
        }

        public void setGuildLogo(String guildLogo) {
            this.guildLogo = guildLogo;
        }

        public String getGuildName() {
            return guildName;
        }

        public void setGuildName(String guildName) {
            this.guildName = guildName;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getPunishment() {
            return punishment;
        }

        public void setPunishment(String punishment) {
            this.punishment = punishment;
        }

        public String getMustSee() {
            return mustSee;
        }

        public void setMustSee(String mustSee) {
            this.mustSee = mustSee;
        }
    }
}
