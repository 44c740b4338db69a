/*
 * View callbacks for a paged UserPublishBean list: first load, refresh and load-more results,
 * errors, and an update of one item by id and list index.
 */
package com.li.newhuangjinbo.views.mine.presenter.iview;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.entity.UserPublishBean;

public interface MyLivingShowView extends BaseView {

    void onSuccess(UserPublishBean list);

    void onError(String error);

    void updateLiving(String id, int index);

    void onRefreshComplete(UserPublishBean bean);

    void onLoadMore(UserPublishBean bean);
}
