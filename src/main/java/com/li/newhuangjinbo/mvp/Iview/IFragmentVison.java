/*
 * Refresh and load-more both pass a ResultBean list together with one TransmitBean from
 * NewVsionBean.DataBean. addData instead takes the whole NewVsionBean, and a WeishiAdBean arrives
 * on its own callback.
 */
package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.mvp.moudle.NewVsionBean;
import com.li.newhuangjinbo.mvp.moudle.WeishiAdBean;

import java.util.List;

public interface IFragmentVison extends BaseView {


    void afterGetWeishiAd(WeishiAdBean bean);

    void refreshComplete(List<NewVsionBean.DataBean.ResultBean> resultBeans, NewVsionBean.DataBean.TransmitBean transmits);

    void loadMoreComplete(List<NewVsionBean.DataBean.ResultBean> resultBeans, NewVsionBean.DataBean.TransmitBean transmits);

    void addData(NewVsionBean weishiBean);
}
