/*
 * Holds a reply whose data carries three int counts, mvNum, mdNum and lvNum, with plain getters
 * and setters. Each count defaults to 0 when the reply leaves it out, so a missing field looks the
 * same as a real zero.
 */
package com.li.newhuangjinbo.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

public class UserViewNumBean extends BaseBean {
    private UserViewNum data;

    public UserViewNum getData() {
        return data;
    }

    public void setData(UserViewNum data) {
        this.data = data;
    }

    /**
     * Non-static inner class, tied to an enclosing UserViewNumBean instance.
     */
    public class UserViewNum {

        private int mvNum;
        private int mdNum;
        private int lvNum;

        public int getMvNum() {
            return mvNum;
        }

        public void setMvNum(int mvNum) {
            this.mvNum = mvNum;
        }

        public int getMdNum() {
            return mdNum;
        }

        public void setMdNum(int mdNum) {
            this.mdNum = mdNum;
        }

        public int getLvNum() {
            return lvNum;
        }

        public void setLvNum(int lvNum) {
            this.lvNum = lvNum;
        }
    }

}
