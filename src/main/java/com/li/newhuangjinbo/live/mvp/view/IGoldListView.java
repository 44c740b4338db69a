/*
 * View contract that receives a GoldListBean through getGiftList, or an error message.
 */
package com.li.newhuangjinbo.live.mvp.view;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.live.mvp.model.GoldListBean;

public interface IGoldListView extends BaseView{

    void getGiftList(GoldListBean bean);



    void onError(String msg);
}
