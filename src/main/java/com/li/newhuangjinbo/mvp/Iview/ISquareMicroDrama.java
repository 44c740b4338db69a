/*
 * Paged list contract: refresh and load-more pass WeiJuBean list items, while addData passes the
 * whole WeiJuBean.
 */
package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.mvp.moudle.WeiJuBean;

import java.util.List;

/**
 * 广场-微剧 界面-接口
 */
public interface ISquareMicroDrama extends BaseView {

    void refreshComplete(List<WeiJuBean.DataBean.ListBean> list);

    void addData(WeiJuBean bean);

    void loadMoreComplete(List<WeiJuBean.DataBean.ListBean> list);
}
