/*
 * Sends the user's new signature text to the server and reports the result to the
 * SignatureActivity on the Android main thread. The request itself runs on an IO thread.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mime.service.activity.SignatureActivity;
import com.li.newhuangjinbo.mime.service.api.ApiService;
import com.li.newhuangjinbo.mime.service.entity.ModifySignatureBean;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignaturePresenter extends BasePresenter<SignatureActivity> {


    public SignaturePresenter(SignatureActivity signatureActivity) {
        attachView(signatureActivity);
    }
    //修改签名
    public void modifyUserSignature(String token, long userId, String content){
        // The token, user id and signature content are passed to modifyUserSignature unchanged.
        Observable<ModifySignatureBean> mModifySignature = ApiClient.retrofit().create(ApiService.class).modifyUserSignature(token, userId, content);
        mModifySignature.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ModifySignatureBean>() {
                    @Override
                    public void onSuccess(ModifySignatureBean model) {
                        if (model != null) {
                            // Only two codes get a response. Code 0 hands the bean to
                            // modifySignature, and code 5 shows the server's errMsg. Any other
                            // code, or a null response, produces no view call.
                            if (model.getErrCode()==0) {
                                mvpView.modifySignature(model);
                            }else if (model.getErrCode()==5){
                                mvpView.onError(model.getErrMsg());
                            }
                        }
                    }


                    @Override
                    public void OnError(String msg) {

                    }

                    @Override
                    public void onNetError(String msg) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
