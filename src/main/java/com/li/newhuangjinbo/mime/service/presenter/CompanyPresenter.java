/*
 * Sends a company-name update for a user and routes the reply to the attached company activity.
 * The request runs on the io scheduler and is observed on the Android main thread. A reply with
 * error code 0 goes to modifyCompany, any other reply shows its server message, and failures show
 * a fixed network-error text.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mime.service.activity.CompanyActivity;
import com.li.newhuangjinbo.mime.service.api.ApiService;
import com.li.newhuangjinbo.mime.service.entity.ModifyCompanyBean;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CompanyPresenter extends BasePresenter<CompanyActivity> {
    public CompanyPresenter(CompanyActivity view){
        attachView(view);
    }
    public void modifyUserCompany(String token, long userId, String company){
        ApiClient.retrofit().create(ApiService.class)
                .modifyUserCompany(token,userId,company)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ModifyCompanyBean>() {
                    @Override
                    public void onSuccess(ModifyCompanyBean model) {
                        // A null reply matches neither branch, so the view is not called at all.
                        if (model != null && model.getErrCode() == 0) {
                            mvpView.modifyCompany(model);
                        } else if (model != null) {
                            mvpView.onError(model.getErrMsg());
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void OnError(String error) {
                        // The error text passed in is dropped; OnError and onNetError both show
                        // the same fixed message.
                        mvpView.onError("网络错误");
                    }

                    @Override
                    public void onNetError(String error) {
                        mvpView.onError("网络错误");
                    }
                });
    }
}
