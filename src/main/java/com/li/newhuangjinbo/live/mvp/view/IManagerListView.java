/*
 * Receives the manager list, a removal request by long id, the removal result as a bean, and error
 * messages.
 */
package com.li.newhuangjinbo.live.mvp.view;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.live.mvp.model.GetManagerListBean;
import com.li.newhuangjinbo.live.mvp.model.RemoveManBean;

public interface IManagerListView extends BaseView {
    void getManagerList(GetManagerListBean getManagerListBean);

    void doRemoveManager(long id);

    void removeManager(RemoveManBean removeManBean);


    void onError(String msg);
}
