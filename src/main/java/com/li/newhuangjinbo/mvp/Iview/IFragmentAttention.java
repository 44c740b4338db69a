/*
 * Combines three feeds on one BaseView. The know-people list has separate start, list and done
 * callbacks. Hot attention data is tagged with an excludeId, and new-attention data comes without
 * one. An int attention count and a string error path sit alongside these feeds.
 */
package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.mvp.moudle.KnowPeopleBean;
import com.li.newhuangjinbo.mvp.moudle.NewHotBean;

import java.util.ArrayList;
import java.util.List;

public interface IFragmentAttention extends BaseView {
    void getAttentionNum(int num);

    void refreshKnowPeopleStart();

    /**
     * The count arrives as its own int argument beside the list, so the signature does not tie it
     * to the list's size.
     */
    void refreshKnowPeople(int count, List<KnowPeopleBean.KnowPeopelInfo> knowPeopleList);

    void refreshKnowPeopleDone();

    void onError(String msg);

    /**
     * The hot-data callbacks pass the server's excludeId with each list.
     */
    void getHotData(String excludeId, ArrayList<NewHotBean.AttentionData> list);

    /**
     * The new-attention callbacks carry no excludeId, unlike the hot-data callbacks above.
     */
    void getNewAtten(ArrayList<NewHotBean.AttentionData> list);

    void loadmoreHotComplete(String excludeId, ArrayList<NewHotBean.AttentionData> list);

    void refreshHotComplete(String excludeId,ArrayList<NewHotBean.AttentionData> list);

    void refreshNewAtten(ArrayList<NewHotBean.AttentionData> list);

    void loadMoreNewAtten(ArrayList<NewHotBean.AttentionData> list);
}
