package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.mvp.moudle.NewHotBean;

import java.util.ArrayList;

public interface ILiveSmallImage extends BaseView {


    /**
     * subTag and liveType travel with each list, so one view can tell lists apart.
     */
    void refreshComplete(String subTag,ArrayList<NewHotBean.AttentionData> list);

    void loadMoreComplete(String subTag,ArrayList<NewHotBean.AttentionData> list);

    void showAd(String path);

    void getHotData(String liveType,ArrayList<NewHotBean.AttentionData> list);

    /**
     * Takes no arguments, so no error text reaches the view.
     */
    void onNetError();
}
