/*
 * All three callbacks share one NewCommentList.DataBean list type, so only the method chosen tells
 * initial, load-more and refresh results apart.
 */
package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.mvp.moudle.NewCommentList;

import java.util.List;

public interface INewCommentList extends BaseView {


    void afterGetData(List<NewCommentList.DataBean> result);

    void afterLoadMore(List<NewCommentList.DataBean> result);

    void afterRefresh(List<NewCommentList.DataBean> result);
}
