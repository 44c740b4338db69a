/*
 * Three callbacks carry lists of NotificationMoudle.DataBean, and finishRefresh is the only one
 * with no list argument.
 */
package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.mvp.moudle.NotificationMoudle;

import java.util.List;

public interface IFindAdvance extends BaseView {


    void afterRefresh(List<NotificationMoudle.DataBean> data);

    void finishRefresh();

    void afterLoadMore(List<NotificationMoudle.DataBean> data);

    void addMyData(List<NotificationMoudle.DataBean> data);
}
