/*
 * Loads the available tag list and submits a new label for the user on behalf of MyLableActivity.
 * Both requests build the ApiService from ApiClient's Retrofit instance, run on the IO scheduler
 * and return on the main thread. Only getTagInfors passes results on; the reply to modifyLabel
 * goes to empty handlers.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.live.mvp.model.LivingTagBean;
import com.li.newhuangjinbo.mime.service.activity.MyLableActivity;
import com.li.newhuangjinbo.mime.service.api.ApiService;
import com.li.newhuangjinbo.mime.service.entity.ModifyLabelBean;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyLablePresenter extends BasePresenter<MyLableActivity> {

    /**
     * Binds the activity so the getTagInfors callbacks can reach it as mvpView.
     */
    public MyLablePresenter(MyLableActivity activity) {
        attachView(activity);
    }

    public void getTagInfors(String token){
        ApiClient.retrofit().create(ApiService.class)
                .getTagInfors(token)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<LivingTagBean>() {
                    @Override
                    public void onSuccess(LivingTagBean livingTagBean) {
                        // errCode 0 hands the tags to the activity, any other code shows the
                        // server's errMsg, and a null reply is dropped silently.
                        if (livingTagBean!=null && livingTagBean.getErrCode()==0){
                            mvpView.getTagInfors(livingTagBean);
                        }else if (livingTagBean!=null){
                            mvpView.onError(livingTagBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void OnError(String errorCode) {
                        // The received string is shown as the message, whereas onNetError below
                        // leaves the screen uninformed.
                        mvpView.onError(errorCode);
                    }

                    @Override
                    public void onNetError(String error) {

                    }
                });

    }

    //修改用户标签
    public void modifyLabel(String token,long userId,String label){
        // The label goes to modifyUserLabel unchanged. None of the four handlers calls the
        // activity, so the screen gets no signal of success or failure.
        ApiClient.retrofit().create(ApiService.class)
                .modifyUserLabel(token,userId,label)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ModifyLabelBean>() {
                    @Override
                    public void onSuccess(ModifyLabelBean modifyLabelBean) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void OnError(String errorCode) {

                    }

                    @Override
                    public void onNetError(String error) {

                    }
                });
    }
}
