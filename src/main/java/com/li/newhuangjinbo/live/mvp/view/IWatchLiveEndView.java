/*
 * View contract that receives an AddFollowBean through addFollow, or an error message.
 */
package com.li.newhuangjinbo.live.mvp.view;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.live.mvp.model.AddFollowBean;

public interface IWatchLiveEndView extends BaseView {
    void addFollow(AddFollowBean addFollowBean);

    void onError(String msg);
}
