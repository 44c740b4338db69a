/*
 * Backs the merchant application screen: upload tokens and image deletion for the shop pictures,
 * binding a new shop, reading the current shop info, unbinding it and editing it. Each method
 * creates ApiService through ApiClient, subscribes on io and reports to ApplyMerchantActivity on
 * the main thread. The methods differ in how they handle errors. The token and bind calls test for
 * a null body. storeInfo and storeModify act only on errCode 0 or -1, while storeDisBind sends
 * every nonzero code to onError. No state is kept between calls except the attached view.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.live.mvp.model.DelImageBean;
import com.li.newhuangjinbo.live.mvp.model.QiniuTokenBean;
import com.li.newhuangjinbo.mime.service.activity.ApplyMerchantActivity;
import com.li.newhuangjinbo.mime.service.api.ApiService;
import com.li.newhuangjinbo.mime.service.entity.ApplyMerchantBean;
import com.li.newhuangjinbo.mime.service.entity.BindShopBean;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApplyMerchantPresenter extends BasePresenter<ApplyMerchantActivity> {

    public ApplyMerchantPresenter(ApplyMerchantActivity mvpView) {
        // The view is attached here, before any request can answer.
        attachView(mvpView);
    }

    //    获取认证上传的Token
    public void getStorageToken(String fileName, String token, String fileGenre, String filePath) {
        // Same token request as ApplyLivePresenter.
        ApiClient.retrofit().create(ApiService.class).getToken(fileName, token, fileGenre, filePath).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<QiniuTokenBean>() {


                    @Override
                    public void onSuccess(QiniuTokenBean model) {
                        if(model==null|| model.getErrCode()!=0){
                            // Unlike ApplyLivePresenter, a null body here gives the fixed
                            // connection message instead of an empty string.
                            mvpView.onError(model==null ? "无法连接服务，请稍后重试" : model.getErrMsg());
                        }else {
                            mvpView.getStorageToken(model);
                        }
                    }

                    @Override
                    public void onNetError(String msg) {
                        mvpView.onError(msg);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void OnError(String error) {
                        mvpView.onError(error);
                    }
                });
    }


    public void deleteImage(String token, String imageId, String fileGenre) {
        // All callbacks are empty, so the view is never told how the delete turned out.
        ApiClient.retrofit().create(ApiService.class).deleteImage(token, imageId, fileGenre).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<DelImageBean>() {

                    @Override
                    public void onSuccess(DelImageBean model) {

                    }

                    @Override
                    public void onNetError(String msg) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void OnError(String error) {

                    }
                });
    }


    /**
     * stlat and stlon are doubles made into Strings by concatenation, so 12.0 is sent as "12.0"
     * and 3 as "3.0".
     */
    public void bindShop(String token, long userId, long storeLogoId, long storeImage, String storeName,
                         String storeUrl, long category, String address, double stlat,double stlon) {
        // storeLogoId, storeImage and category go as longs and the coordinates as Strings,
        // latitude before longitude.
        ApiClient.retrofit().create(ApiService.class)
                .bindShop(token, userId, storeLogoId, storeImage, storeName, storeUrl,category,address,stlat+"",stlon+"")
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BindShopBean>() {

                    @Override
                    public void onSuccess(BindShopBean model) {
                        // Failure is a null body or a nonzero errCode. On success the view first
                        // gets the text through t and then bindShopSuc.
                        if(model==null|| model.getErrCode()!=0){
                            mvpView.onError(model==null ? "无法连接服务，请稍后重试" : model.getErrMsg());
                        }else {
                            mvpView.t("提交申请成功");
                            mvpView.bindShopSuc();
                        }
                    }

                    @Override
                    public void onNetError(String msg) {
                        // Network errors and other errors both show the same fixed message and
                        // drop their own text.
                        mvpView.onError("无法连接服务，请稍后重试");
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void OnError(String error) {
                        mvpView.onError("无法连接服务，请稍后重试");
                    }
                });
    }

    public void storeInfo(String token,long userId){
        // Fetches the shop data for userId and passes it to storeInfo on the view.
        ApiClient.retrofit().create(ApiService.class).storeInfo(token,userId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ApplyMerchantBean>() {


                    @Override
                    public void onSuccess(ApplyMerchantBean model) {
                        // Only two codes are handled. 0 passes the bean to the view and -1 shows
                        // errMsg; any other code produces no callback.
                        if(model.getErrCode()==0){
                            mvpView.storeInfo(model);
                        }else if(model.getErrCode()==-1){
                            mvpView.onError(model.getErrMsg());
                        }
                    }

                    @Override
                    public void onNetError(String msg) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void OnError(String error) {

                    }
                });
    }

    public void storeDisBind(String token, long userId){
        ApiClient.retrofit().create(ApiService.class).storeDisBind(token,userId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseBean>() {


                    @Override
                    public void onSuccess(BaseBean model) {
                        // Every nonzero errCode goes to onError here, unlike storeInfo and
                        // storeModify, which act only on -1.
                        if(model.getErrCode()==0){
                            mvpView.storeDisBind(model);
                        }else {
                            mvpView.onError(model.getErrMsg());
                        }
                    }

                    @Override
                    public void onNetError(String msg) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void OnError(String error) {

                    }
                });
    }

    /**
     * The arguments are forwarded by position, so their order must match storeModify in
     * ApiService.
     */
    public void storeModify(String token, long storeId, String storeLogoId, String storeName, String storeImage,
                            String storeUrl,String category,String address,String stlon,String stlat){
        // Every shop field here is a String, unlike bindShop's longs and doubles, and the
        // coordinates go longitude before latitude, the reverse of bindShop.
        ApiClient.retrofit().create(ApiService.class).storeModify(token,storeId,storeLogoId,storeName,storeImage,storeUrl,category,address,stlon,stlat)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseBean>() {


                    @Override
                    public void onSuccess(BaseBean model) {
                        // Same two-code rule as storeInfo: 0 calls storeModify on the view, -1
                        // shows errMsg, and other codes are ignored.
                        if(model.getErrCode()==0){
                            mvpView.storeModify(model);
                        }else if(model.getErrCode()==-1){
                            mvpView.onError(model.getErrMsg());
                        }
                    }

                    @Override
                    public void onNetError(String msg) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void OnError(String error) {

                    }
                });
    }

}
