/*
 * Holds a list of preview records under data, each with an id, a cover, a name, a description and
 * a long start time.
 */
package com.li.newhuangjinbo.mime.service.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import java.io.Serializable;
import java.util.List;

/** 我的直播预告，一页；放进 Intent 传给详情页 */
public class LiveAdvanceBean extends BaseBean implements Serializable {
    /**
     * Null until set. Because the list is stored by reference, serializing captures whatever list
     * the field holds at that moment.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Must implement Serializable as well. Otherwise serializing a list that holds these rows
     * throws NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private long id;
        private String cover;
        private String name;
        private String describe;
        /**
         * A long that reads 0 when unset.
         */
        private long startTime;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }
    }
}
