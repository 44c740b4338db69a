/*
 * Declares how list data reaches the live root view: hot, followed, living, column, fellow, user,
 * search, attention, more-recommend, personal and publish lists each arrive as one bean, and
 * getLocation passes country, province and city as strings.
 */
package com.li.newhuangjinbo.live.mvp.view;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.entity.UserPublishBean;
import com.li.newhuangjinbo.live.mvp.model.AttentionListBean;
import com.li.newhuangjinbo.live.mvp.model.ColumnListBean;
import com.li.newhuangjinbo.live.mvp.model.FellowListBean;
import com.li.newhuangjinbo.live.mvp.model.LivingListBean;
import com.li.newhuangjinbo.live.mvp.model.MoreRecommendBean;
import com.li.newhuangjinbo.live.mvp.model.PublishLivingBean;
import com.li.newhuangjinbo.live.mvp.model.UserLivingBean;
import com.li.newhuangjinbo.mvp.moudle.LiveCutBean;
import com.li.newhuangjinbo.mvp.moudle.NewSearchBean;

public interface IRootView extends BaseView {

    /**
     * getNewHotList and getCareLiveList both take LiveCutBean from mvp.moudle, so a change to that
     * bean reaches both lists.
     */
    void getNewHotList(LiveCutBean dataBeans);


    void getCareLiveList(LiveCutBean attentionListBean);

    void getLivingList(LivingListBean livingListBean);

    void getLocation(String country, String province, String city);

    void getColumnLivingList(ColumnListBean columnListBean);

    void getFellowLivingList(FellowListBean fellowListBean);

    void getUserLivingList(UserLivingBean userLivingBean);

    void getSearchLiveList(NewSearchBean searchBean);

    void getUserAttentionList(AttentionListBean attentionListBean);

    void getUserAttentionMoreList(MoreRecommendBean moreRecommendBean);

    void getPersonalLiveList(UserPublishBean personalPublishBean);

    void getUserPublishLivingList(PublishLivingBean publishingListBean);


}
