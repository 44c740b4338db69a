package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.mvp.moudle.HotLiveBean;

import java.util.List;

public interface ICityLiveFragment extends BaseView {


    void refreshComplete(List<HotLiveBean.DataBean.ListBean> listBeans);

    void loadMoreComplete(List<HotLiveBean.DataBean.ListBean> listBeans);

    void addData(HotLiveBean hotLiveBean);

    /**
     * Longitude and latitude are both Strings, so a swapped call still compiles; keep the order.
     */
    void getLocation(String longitude, String latitude);
}
