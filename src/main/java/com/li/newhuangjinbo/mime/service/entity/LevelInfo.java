/*
 * Holds a list of level rows under data, each pairing an int level with an int experience value.
 */
package com.li.newhuangjinbo.mime.service.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import java.util.List;

/** 等级表：每一级及升到该级所需的经验 */
public class LevelInfo extends BaseBean {
    /**
     * Null until set. Nothing here sorts the rows or checks that experience rises with level.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int level;
        private int experience;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getExperience() {
            return experience;
        }

        public void setExperience(int experience) {
            this.experience = experience;
        }
    }
}
