/*
 * Issues the lucky wheel page's three requests and passes each parsed reply, unchanged, to its own
 * view method; each network error goes to onError with the message. Nothing is stored between
 * calls, so the requests may run in any order. showGoldGif makes no request: it starts the gold
 * animation in a given view and then shows the dialog.
 */
package com.li.newhuangjinbo.mvp.presenter;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.IActLuckyPan;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.LuckyPanBean;
import com.li.newhuangjinbo.mvp.moudle.PrizeInfoBean;
import com.li.newhuangjinbo.mvp.moudle.WiningDataBean;
import com.li.newhuangjinbo.net.ApiClient;

/**
 * 幸运转盘：我的奖品与最新中奖、奖品信息、抽奖、中奖后的金币动画
 */
public class ActLuckyPanPresenter extends BasePresenter<IActLuckyPan> {

    public ActLuckyPanPresenter(IActLuckyPan view) {
        super();
        attachView(view);
    }

    /**
     * type is kept by the page; the award list does not depend on it.
     */
    public void getDataFromNet(String token, long userId, String type) {
        // Only token and userId are sent; the whole LuckyPanBean goes to addData without checks,
        // so the view has to cope with a null data.
        addSubscription(ApiClient.retrofit().create(ApiService.class).getLuckyPan(token, userId),
                new ApiMyCallBack<LuckyPanBean>() {
                    @Override
                    public void onSuccess(LuckyPanBean model) {
                        mvpView.addData(model);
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

    /**
     * Unlike getDataFromNet, this passes type on to getLuckyPanInfo, so the prize info returned
     * depends on it.
     */
    public void getPrizeInfo(String token, long userId, String type) {
        addSubscription(ApiClient.retrofit().create(ApiService.class).getLuckyPanInfo(token, userId, type),
                new ApiMyCallBack<PrizeInfoBean>() {
                    @Override
                    public void onSuccess(PrizeInfoBean model) {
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

    /**
     * Performs the draw through zhongJiang; the WiningDataBean, with its award text and awardid,
     * goes straight to getWiningData.
     */
    public void getWiningData(String token, long userId) {
        addSubscription(ApiClient.retrofit().create(ApiService.class).zhongJiang(token, userId),
                new ApiMyCallBack<WiningDataBean>() {
                    @Override
                    public void onSuccess(WiningDataBean model) {
                        mvpView.getWiningData(model);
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

    /**
     * view must contain the ImageView iv_gold_gif; Glide starts loading the goldgif drawable into
     * it, using the view's context, before the dialog is shown.
     */
    public void showGoldGif(View view, Dialog dialog) {
        ImageView ivGold = (ImageView) view.findViewById(R.id.iv_gold_gif);
        Glide.with(view.getContext()).load(R.drawable.goldgif).into(ivGold);
        dialog.show();
    }
}
