/*
 * View callbacks for a UserPublishBean drama list: loaded results, errors, and an update of one
 * item by hotId and list index.
 */
package com.li.newhuangjinbo.views.mine.presenter.iview;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.entity.UserPublishBean;

public interface PublishMediaShowView extends BaseView{

   void onError(String error);

   void getDramaList(UserPublishBean userPublishBean);

   void updateDrama(String hotId, int index);
}
