/*
 * Starts gold-bean recharge payments through WeChat or Alipay and checks an order's status
 * afterwards, reporting the results to the attached IGoldBeanView. payWeChat goes through
 * DataManager and the inherited addSubscription. payali subscribes an Observer directly and
 * reports when the stream completes. The two order checks each build an ApiService and pass the
 * reply's data, as a String, to getGoldBean. All four calls do their network work on the io
 * scheduler.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import android.content.Context;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mime.service.api.ApiService;
import com.li.newhuangjinbo.mime.service.entity.AliCheckOrderBean;
import com.li.newhuangjinbo.mime.service.entity.ShopAliPayBean;
import com.li.newhuangjinbo.mime.service.entity.WXCheckOrderBean;
import com.li.newhuangjinbo.mime.service.entity.WeChatPayBean;
import com.li.newhuangjinbo.mime.service.manager.DataManager;
import com.li.newhuangjinbo.mime.service.view.IGoldBeanView;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.Tools;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GoldBeanRechargePresenter extends BasePresenter<IGoldBeanView> {
    /**
     * Used only to build the DataManager in the constructor.
     */
    private final Context mContext;
    private DataManager dataManager;
    /**
     * Last Alipay reply received by onNext; onCompleted reads it.
     */
    private ShopAliPayBean mResult;
    WeChatPayBean mWeChatPayBean;

    private CompositeSubscription compositeSubscription;

    public GoldBeanRechargePresenter(Context context,IGoldBeanView view) {
        this.mContext = context;
        // The DataManager and the view are both set at construction, so the presenter is ready as
        // soon as it exists.
        dataManager = new DataManager(mContext);
        attachView(view);
    }
    public void payWeChat(String token,long userId, long goodsId){
        // Only subscribeOn is applied in this method; no observeOn is added here before handing
        // the stream to addSubscription.
        Observable<WeChatPayBean> results = dataManager.payweChat(token,userId,goodsId).subscribeOn(Schedulers.io());

        addSubscription(results, new ApiCallback<WeChatPayBean>() {
            @Override
            public void onSuccess(WeChatPayBean model) {
                // A null reply is skipped, and OnError and onNetError are empty, so a failed
                // payment request leaves the view without a callback.
                if(model != null){
                    mvpView.onsuccess(model);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void OnError(String error) {

            }

            @Override
            public void onNetError(String error) {

            }
        });
    }
    public void payali(String token,long userId,double price) {

        // The price is sent to payAli as a double amount, whereas payWeChat sends a goods id.
        ApiClient.retrofit().create(ApiService.class).payAli(token,userId, price).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopAliPayBean>() {
                    @Override
                    public void onCompleted() {
                        // The result is delivered from onCompleted, so a stream that ends without
                        // onNext makes no view call.
                        if (mResult!=null) {
                            mvpView.onSuccess(mResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go straight to a toast through Tools rather than to the view,
                        // with a fallback text when the exception carries no message.
                        Tools.showToast(e.getMessage() != null ? e.getMessage() : "请求失败");
                    }

                    @Override
                    public void onNext(ShopAliPayBean shopAliPayBean) {
                        mResult = shopAliPayBean;
                    }
                });
    }

    public void checkWXOrder(String token,long userId, long orderId){
        ApiClient.retrofit().create(ApiService.class)
                .wxCheckOrder(token,userId,orderId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<WXCheckOrderBean>() {
                    @Override
                    public void onSuccess(WXCheckOrderBean model) {
                        if (model != null) {
                            // String.valueOf turns the value of getData into text, so the view
                            // always receives a String whatever type the data has.
                            mvpView.getGoldBean(String.valueOf(model.getData()));
                        }

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void OnError(String error) {

                    }

                    @Override
                    public void onNetError(String error) {

                    }
                });
    }

    public void checkAliOrder(String token,long userId, long orderId){
        ApiClient.retrofit().create(ApiService.class)
                .aliCheckOrder(token,userId,orderId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<AliCheckOrderBean>() {
                    @Override
                    public void onSuccess(AliCheckOrderBean model) {
                        if (model != null) {
                            // Handled the same way as the WeChat check; both checks feed the same
                            // getGoldBean view method.
                            mvpView.getGoldBean(String.valueOf(model.getData()));
                        }

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void OnError(String error) {

                    }

                    @Override
                    public void onNetError(String error) {

                    }
                });
    }

}
