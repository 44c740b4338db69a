/*
 * Wraps a list of DataBean entries, each inheriting every field and accessor from
 * NewSearchBean.DataBean.ListBean and adding nothing.
 */
package com.li.newhuangjinbo.mvp.moudle;

import java.util.List;

/**
 * 搜索主播：每条是 ActSearchAdapter 显示的搜索结果（uuid、userName、userImageurl、signature、fans、follow）
 */
public class SearchAchorBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends NewSearchBean.DataBean.ListBean {
    }
}
