/*
 * Loads one page of an actor's goods over the network and hands the result to the attached view.
 * The request runs on an io thread and the callbacks run on the main thread, so the view methods
 * can touch widgets. A reply counts as success only when it exists and carries error code 0; every
 * other outcome reaches the view as an error text.
 */
package com.li.newhuangjinbo.views.shop.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.live.mvp.model.GoodsBean;
import com.li.newhuangjinbo.micvedio.api.ApiService;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.views.shop.presenter.view.ISelectGoodsView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectGoodsPresenter extends BasePresenter<ISelectGoodsView> {

    public SelectGoodsPresenter(ISelectGoodsView view) {
        // The view has to be attached here, before any request, since every callback goes through
        // mvpView.
        attachView(view);
    }
    public void getOrderList(String token,String userId,int pageNo,int pageSize) {
        ApiClient.retrofit()
                .create(ApiService.class)
                .getActorGoods(token,userId,pageNo,pageSize)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())//取消订阅在 io 线程执行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<GoodsBean>() {
                    @Override
                    public void onSuccess(GoodsBean model) {
                        // A missing reply or a nonzero code goes to error instead; a missing reply
                        // gives an empty message, while concatenation turns a null message into
                        // the text null.
                        if (model != null && model.getErrCode() == 0) {
                            mvpView.setGoodsList(model.getData());
                        } else {
                            mvpView.error(model == null ? "" : "" + model.getErrMsg());
                        }
                    }

                    @Override
                    public void OnError(String ex) {
                        // Server-side and network failures both reach the view through the same
                        // error method.
                        mvpView.error(ex);
                    }

                    @Override
                    public void onNetError(String message) {
                        mvpView.error(message);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
