/*
 * Feeds one page from several sources: page-info and level-info beans, an order list, order counts
 * and an order detail. Auth-check results and a string error path also arrive here.
 */
package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.mime.service.entity.LevelInfo;
import com.li.newhuangjinbo.mime.service.entity.MyOrderBean;
import com.li.newhuangjinbo.mime.service.entity.MyOrderNum;
import com.li.newhuangjinbo.mime.service.entity.MyOrderWlBean;
import com.li.newhuangjinbo.mvp.moudle.CheckAuthBean;
import com.li.newhuangjinbo.mvp.moudle.MyPageInfoBean;

import java.util.List;

public interface IMineFragment extends BaseView {


    void getMyPageInfo(MyPageInfoBean bean);

    void resLevelInfo(LevelInfo bean);

    void onError(String msg);

    void setOrderList(List<MyOrderBean.DataBean> list);

    /**
     * Pairs the order detail bean with a type string, so one callback carries details for
     * different types.
     */
    void setOrderInfo(MyOrderWlBean.DataBean bean, String type);

    /**
     * Receives the inner MyOrderNum.OrderNum, not the outer bean.
     */
    void setOrderNum(MyOrderNum.OrderNum data);

    void checkAuth(CheckAuthBean bean);
}
