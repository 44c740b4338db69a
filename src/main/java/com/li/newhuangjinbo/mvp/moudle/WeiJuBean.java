package com.li.newhuangjinbo.mvp.moudle;

import java.util.List;

/**
 * 影视列表（同城、全部）
 */
public class WeiJuBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * A drama row in the same shape as NewWeiJuBean's, so the drama list adapter shows it.
         */
        public static class ListBean extends NewWeiJuBean.DataBean {
        }
    }
}
