package com.li.newhuangjinbo.mime.service.view;

import com.li.newhuangjinbo.mime.service.entity.citypicker.CommerceLiveBean;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/**
 * Callbacks that deliver BaseBean results for a general success and an actor modification, a
 * CommerceLiveBean holding actor info, or an error message.
 */
public interface ICommerceLive extends com.li.newhuangjinbo.base.BaseView {
    void onSuccess(BaseBean msg);

    void error(String msg);

    void bussinessActorInfo(CommerceLiveBean commerceLiveBean);

    void actorModify(BaseBean info);
}
