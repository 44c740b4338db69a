/*
 * Two parallel sets of list callbacks sit on top of BaseView. One set carries AttenLiveBean living
 * entries and the other carries NewAttentionBean attention entries. Each set has a refresh, a
 * load-more and a plain add callback.
 */
package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.mvp.moudle.AttenLiveBean;
import com.li.newhuangjinbo.mvp.moudle.NewAttentionBean;

import java.util.ArrayList;
import java.util.List;

public interface IActAttention extends BaseView {


    void afterRefresh(List<AttenLiveBean.DataBean.LivingBean> livingBeans);

    void afterLoadMore(List<AttenLiveBean.DataBean.LivingBean> livingBeans);

    void addData(List<AttenLiveBean.DataBean.LivingBean> livingBeans);

    /**
     * The attention callbacks take ArrayList rather than List, unlike the living callbacks above.
     */
    void afterAttenRefresh(ArrayList<NewAttentionBean.Attention> attentionList);

    void afterAttenLoadMore(ArrayList<NewAttentionBean.Attention> attentionList);

    void addAttenData(ArrayList<NewAttentionBean.Attention> attentionList);
}
