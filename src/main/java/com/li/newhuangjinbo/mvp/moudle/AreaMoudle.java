/*
 * Models a two-level region tree: each top-level DataBean has an id, a name and a list of SubBean
 * children, and the children hold only an id and a name. Unlike the response beans it does not
 * extend BaseBean, so it carries no error fields.
 */
package com.li.newhuangjinbo.mvp.moudle;

import java.util.List;

/**
 * raw/city 中的省市区，Gson 解析；getter 名沿用数据里的小写写法
 */
public class AreaMoudle {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * id is a String at both levels, so compare ids with equals rather than ==.
         */
        private String id;
        private String name;
        /**
         * Null when never set, so check a top-level entry that has no children before iterating.
         */
        private List<SubBean> sub;

        /**
         * The accessors are lower-case (getid, setid, getname, setname), and callers must use
         * exactly that spelling.
         */
        public String getid() {
            return id;
        }

        public void setid(String id) {
            this.id = id;
        }

        public String getname() {
            return name;
        }

        public void setname(String name) {
            this.name = name;
        }

        public List<SubBean> getSub() {
            return sub;
        }

        public void setSub(List<SubBean> sub) {
            this.sub = sub;
        }

        public static class SubBean {
            private String id;
            private String name;

            public String getid() {
                return id;
            }

            public void setid(String id) {
                this.id = id;
            }

            public String getname() {
                return name;
            }

            public void setname(String name) {
                this.name = name;
            }
        }
    }
}
