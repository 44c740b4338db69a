/*
 * Loads the list of actors the current user follows and hands it to MineFriendActivity.
 * getMyAttentionActors sends the saved token and user id with the fixed arguments 1 and 9999999.
 * It subscribes on the io scheduler and observes on the Android main thread. On code 0 the
 * presenter's list is cleared and refilled, so the view always gets the same list object holding
 * only the latest response. Any other code passes the server's message to msgError.
 */
package com.li.newhuangjinbo.mvp.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.MineFriendBean;
import com.li.newhuangjinbo.mvp.ui.activity.MineFriendActivity;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineFriendPresenter extends BasePresenter<MineFriendActivity> {
    private List<MineFriendBean.DataBean> list = new ArrayList<>();
    public MineFriendPresenter(MineFriendActivity mineFriendActivity) {
        attachView(mineFriendActivity);
    }
    public void getMyAttentionActors(){
        ApiClient.retrofit().create(ApiService.class).
                getMyAttentionActors(UiUtils.getToken(),UiUtils.getUserId(),1,9999999)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<MineFriendBean>() {
                    @Override
                    public void onSuccess(MineFriendBean model) {
                        if(model.getErrCode()==0){
                            list.clear();
                            list.addAll(model.getData());
                            mvpView.addData(list);
                        }else{
                            mvpView.msgError(model.getErrMsg());
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    // Transport and network errors are ignored, and the view is not notified.
                    @Override
                    public void OnError(String e) {

                    }

                    @Override
                    public void onNetError(String msg) {

                    }

                });
    }
}
