/*
 * Reply to the version check: BaseBean's common fields plus a nested DataBean that carries the
 * version's code, name, url and description.
 */
package com.li.newhuangjinbo.mvp.moudle;

/**
 * 版本检查的回执
 */
public class VersionBean extends BaseBean {
    /**
     * Null until set, so callers must check it before they read any nested field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept as an int, unlike versionName, so it can be compared numerically; it reads 0 until
         * set.
         */
        private int versionCode;
        private String versionName;
        private String url;
        private String description;

        public int getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
