package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.mvp.moudle.PrizeInfoBean;
import com.li.newhuangjinbo.mvp.moudle.SquareRecommendBean;

/**
 * 广场 - 推荐片段 接口
 */
public interface ISquareRecommendFragment extends BaseView {

    void onError(String msg);

    void getData(SquareRecommendBean squareRecommendBean);

    /**
     * Location arrives as three separate strings, in longitude, latitude, address order.
     */
    void getLocation(String longitude, String latitude, String address);

    void getPrizeInfo(PrizeInfoBean prizeInfoBean);

    void getErrorLocation();

}
