/*
 * View callbacks for a UserPublishBean list: refreshed results, errors, and an update of one item
 * by video id and list index.
 */
package com.li.newhuangjinbo.views.mine.presenter.iview;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.entity.UserPublishBean;

public interface PublishMicVideoShowView extends BaseView{

    void onError(String error);

    void onRefreshComplete(UserPublishBean bean);

    void updateMicvideo(String vidoeId,int index);
}
