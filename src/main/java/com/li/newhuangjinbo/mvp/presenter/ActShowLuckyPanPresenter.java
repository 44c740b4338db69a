/*
 * Sends one request, getLuckyPanInfo with token, userId and type, and passes the PrizeInfoBean to
 * the view unchanged; ActLuckyPanPresenter.getPrizeInfo makes the same call. Nothing is stored,
 * and a network error reaches onError with its message.
 */
package com.li.newhuangjinbo.mvp.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.IActShowLuckyPan;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.PrizeInfoBean;
import com.li.newhuangjinbo.net.ApiClient;

/**
 * 转盘活动页：取奖品信息
 */
public class ActShowLuckyPanPresenter extends BasePresenter<IActShowLuckyPan> {

    public ActShowLuckyPanPresenter(IActShowLuckyPan view) {
        super();
        attachView(view);
    }

    public void getPrizeInfo(String token, long userId, String type) {
        addSubscription(ApiClient.retrofit().create(ApiService.class).getLuckyPanInfo(token, userId, type),
                new ApiMyCallBack<PrizeInfoBean>() {
                    @Override
                    public void onSuccess(PrizeInfoBean model) {
                        // The model is passed on without any check, so the view has to handle a
                        // reply with no data.
                        mvpView.getPrizeInfo(model);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String msg) {
                        mvpView.onError(msg);
                    }
                });
    }
}
