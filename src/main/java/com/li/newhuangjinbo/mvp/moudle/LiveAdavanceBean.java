/*
 * Wraps a list of live previews in data, each a DataBean holding name, title, user name, start
 * time, preview URL and description. The setters store each value and the getters return it
 * unchanged. Nothing here checks, converts or orders the entries.
 */
package com.li.newhuangjinbo.mvp.moudle;

import java.util.List;

/**
 * 直播预告
 */
public class LiveAdavanceBean extends BaseBean {
    /**
     * Stays null until setData runs, so code that loops over it must handle null as well as an
     * empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        private String title;
        private String userName;
        /**
         * A plain long that reads 0 when never set. No date conversion happens here.
         */
        private long startTime;
        private String advenceUrl;
        /**
         * Public as well as behind getDescription and setDescription, so code can read or change
         * it without the accessors.
         */
        public String description;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public String getAdvenceUrl() {
            return advenceUrl;
        }

        public void setAdvenceUrl(String advenceUrl) {
            this.advenceUrl = advenceUrl;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
