/*
 * Drives the official authentication screen. It fetches an upload token for a file, asks the
 * server to remove an uploaded image, and submits the full shop registration form. Each request is
 * built from ApiClient.retrofit(), runs on Schedulers.io() with callbacks on the Android main
 * thread, and is subscribed directly rather than through addSubscription. Successful token and
 * registration replies go to OfficialAuthenticationActivity through getStorageToken and
 * registerShop, and errors go to its onError.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.live.mvp.model.DelImageBean;
import com.li.newhuangjinbo.live.mvp.model.QiniuTokenBean;
import com.li.newhuangjinbo.mime.service.activity.OfficialAuthenticationActivity;
import com.li.newhuangjinbo.mime.service.api.ApiService;
import com.li.newhuangjinbo.mime.service.presenter.IPresenter.IOfficialAuthenticationPresenter;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OfficialAuthenticationPresenter extends BasePresenter<OfficialAuthenticationActivity> implements IOfficialAuthenticationPresenter {
    public OfficialAuthenticationPresenter(OfficialAuthenticationActivity mvpView) {
        attachView(mvpView);
    }

    /**
     * fileName, token, fileGenre and filePath are passed to ApiService.getToken in that order,
     * which differs from the token-first order of the other calls here.
     */
    public void getStorageToken(String fileName, String token, String fileGenre, String filePath) {
        ApiClient.retrofit().create(ApiService.class).getToken(fileName, token, fileGenre, filePath).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<QiniuTokenBean>() {
                    @Override
                    public void onSuccess(QiniuTokenBean bean) {
                        // errCode 0 hands the whole bean to the view's getStorageToken, and a
                        // non-zero code shows errMsg. A null bean matches neither branch, so the
                        // view receives nothing.
                        if (bean != null && bean.getErrCode() == 0) {
                            mvpView.getStorageToken(bean);
                        } else if (bean != null) {
                            mvpView.onError(bean.getErrMsg());
                        }
                    }

                    @Override
                    public void OnError(String error) {
                        // Both error callbacks forward the raw error text unchanged.
                        mvpView.onError(error);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String error) {
                        mvpView.onError(error);
                    }
                });
    }

    /**
     * Every callback is empty, so the view is never told whether the image for imageId and
     * fileGenre was removed. Callers must not wait for a result.
     */
    public void deleteImage(String token, String imageId, String fileGenre) {
        // The request still runs on the io scheduler with main-thread callbacks, like the others.
        // Only the reply handling is empty.
        ApiClient.retrofit().create(ApiService.class).deleteImage(token, imageId, fileGenre).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<DelImageBean>() {
                    @Override
                    public void onSuccess(DelImageBean model) {

                    }

                    @Override
                    public void OnError(String error) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String error) {

                    }
                });
    }

    /**
     * Arguments go to ApiService.registerShop in the same order as declared here. All of them
     * except lng and lat are Strings, so swapping two still compiles and sends a field
     * under the wrong name.
     */
    @Override
    public void registerShop(String token, String userId, String isSelf, String isLegal, String legalPerson,
                             String idNumber, String companyName, String licenseNo, String companyType, String industry,
                             String shopName, String address, String telephone, String licenseMerge,
                             String licenseImg, String codeImg, String taxImg, String legalPersonImg,
                             String logo, String authorizationImg, double lng, double lat) {
        // lng and lat are sent last, as doubles, after the twenty String fields.
        ApiClient.retrofit().create(ApiService.class)
                .registerShop(token, userId, isSelf, isLegal, legalPerson, idNumber, companyName,
                        licenseNo, companyType, industry, shopName, address, telephone, licenseMerge,
                        licenseImg, codeImg, taxImg, legalPersonImg, logo, authorizationImg, lng, lat)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        // Only errCode 0 reaches the view's registerShop, with the full BaseBean.
                        // A non-zero code shows errMsg, and a null bean reports nothing, so the
                        // form gets no feedback in that case.
                        if (bean != null && bean.getErrCode() == 0) {
                            mvpView.registerShop(bean);
                        } else if (bean != null) {
                            mvpView.onError(bean.getErrMsg());
                        }
                    }

                    @Override
                    public void OnError(String error) {
                        // OnError forwards its error text unchanged, and onNetError below does the
                        // same.
                        mvpView.onError(error);
                    }

                    @Override
                    public void onFinish() {

                    }

                    // Network failures during registration show their message, as OnError does.
                    @Override
                    public void onNetError(String error) {
                        mvpView.onError(error);
                    }
                });
    }
}
