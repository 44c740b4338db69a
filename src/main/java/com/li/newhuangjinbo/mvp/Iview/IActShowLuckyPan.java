/*
 * Does not extend BaseView, and offers only prize-info and error callbacks.
 */
package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.mvp.moudle.PrizeInfoBean;

public interface IActShowLuckyPan {

    void getPrizeInfo(PrizeInfoBean bean);

    void onError(String msg);
}
