/*
 * getDramaData, afterRefresh and afterLoadMore all take the same NewWeiJuBean.DataBean list type,
 * and error takes only a message string.
 */
package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.mvp.moudle.NewWeiJuBean;

import java.util.List;

public interface IDramaFragment extends BaseView {
    void getDramaData(List<NewWeiJuBean.DataBean> result);

    void afterRefresh(List<NewWeiJuBean.DataBean> result);

    void afterLoadMore(List<NewWeiJuBean.DataBean> result);

    void error(String msg);
}
