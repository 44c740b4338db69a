/*
 * All four callbacks take the same List of SearchAchorBean.DataBean. The only thing that separates
 * a search, refresh, load-more or add result is which method is called.
 */
package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.mvp.moudle.SearchAchorBean;

import java.util.List;

public interface IActSearch extends BaseView {

    void searchResult(List<SearchAchorBean.DataBean> dataBeans);

    void onRefreshComplete(List<SearchAchorBean.DataBean> dataBeans);

    void onLoadMoreComplete(List<SearchAchorBean.DataBean> dataBeans);

    void addData(List<SearchAchorBean.DataBean> dataBeans);
}
