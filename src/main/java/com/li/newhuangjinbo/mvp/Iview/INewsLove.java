/*
 * All three callbacks take an ArrayList of NewLoveListBean.NewData, and the method chosen
 * separates refresh, load-more and initial data.
 */
package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.mvp.moudle.NewLoveListBean;

import java.util.ArrayList;

public interface INewsLove extends BaseView {


    void afterRefresh(ArrayList<NewLoveListBean.NewData> newDataList);

    void afterLoadMore(ArrayList<NewLoveListBean.NewData> newDataList);

    void getData(ArrayList<NewLoveListBean.NewData> newDataList);
}
