/*
 * Hands LuckyPanBean, PrizeInfoBean and WiningDataBean results to an implementor, and onError
 * takes a message string.
 */
package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.mvp.moudle.LuckyPanBean;
import com.li.newhuangjinbo.mvp.moudle.PrizeInfoBean;
import com.li.newhuangjinbo.mvp.moudle.WiningDataBean;

public interface IActLuckyPan extends BaseView {


    void addData(LuckyPanBean bean);

    void getPrizeInfo(PrizeInfoBean bean);

    void onError(String msg);

    /**
     * Despite its name, the parameter is a single WiningDataBean, not a list.
     */
    void getWiningData(WiningDataBean list);
}
