/*
 * Holds the managers as a list of DataBean entries placed directly in data, with no wrapper object
 * in between. Each entry carries a manager's id, head image, name, level and sex exactly as
 * received.
 */
package com.li.newhuangjinbo.live.mvp.model;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import java.util.List;

/**
 * 房间管理员列表
 */
public class GetManagerListBean extends BaseBean {
    /**
     * data is the list itself, so getData may return either null or an empty list, and callers
     * need a separate check for each.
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
         * userId is a long here but an int in AudienceInfoBean. Comparing ids across the two needs
         * widening, which loses nothing only in the int-to-long direction.
         */
        private long userId;
        private String headImage;
        private String name;
        private int level;
        private String sex;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }
}
