/*
 * Serves the signed-performer screen. It loads two paged contract lists, sends invitations and
 * answers contract requests, all for the user whose token and id come from UiUtils. Each request
 * runs on an IO thread with its callbacks on the Android main thread. The two list requests share
 * three fields: the head and body lists from contractActorList, and arrayList from
 * contractActorList2. Every list callback passes all three to the activity, so each update also
 * carries the most recent data of the other request. The isRefresh and isLoadMore flags decide
 * whether a page replaces the stored list or is appended to it.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mime.service.activity.SignedLiveActivity;
import com.li.newhuangjinbo.mime.service.api.ApiService;
import com.li.newhuangjinbo.mime.service.entity.SignedLiveNoBean;
import com.li.newhuangjinbo.mime.service.entity.SignedLiveYesBean;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignedLivePresenter extends BasePresenter<SignedLiveActivity> {

    /**
     * headBeanList and bodyBeanList are written only by contractActorList. arrayList is written
     * only by contractActorList2.
     */
    private List<SignedLiveNoBean.DataBean.HeadBean> headBeanList = new ArrayList<>();
    private List<SignedLiveNoBean.DataBean.BodyBean> bodyBeanList = new ArrayList<>();
    private List<SignedLiveYesBean.DataBean> arrayList = new ArrayList<>();

    public SignedLivePresenter(SignedLiveActivity mvpView) {
        attachView(mvpView);
    }

    /**
     * contractStatus, pageSize and page are sent as given. The token and user id are read from
     * UiUtils at call time.
     */
    public void contractActorList(int contractStatus, int pageSize, int page, boolean isRefresh, boolean isLoadMore) {
        Observable<SignedLiveNoBean> observable = ApiClient.retrofit().create(ApiService.class).contractActorList(UiUtils.getToken(), UiUtils.getUserId(), contractStatus, pageSize, page);
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<SignedLiveNoBean>() {
                    @Override
                    public void onSuccess(SignedLiveNoBean model) {
                        // On refresh, the old list objects are cleared. The fields then point at
                        // the response's own lists, which go to onRefreshComplete together with
                        // the current arrayList.
                        if (isRefresh) {
                            headBeanList.clear();
                            bodyBeanList.clear();
                            headBeanList = model.getData().getHead();
                            bodyBeanList = model.getData().getBody();
                            mvpView.onRefreshComplete(headBeanList, bodyBeanList, arrayList);
                        }

                        // Load-more appends only the new page's body entries. The head list stays
                        // as the last refresh or first load left it. The flags are checked
                        // independently, so with both set, this branch appends the same page onto
                        // the body list the refresh branch just assigned.
                        if (isLoadMore) {
                            bodyBeanList.addAll(model.getData().getBody());
                            mvpView.onLoadMore(bodyBeanList, arrayList);
                        }

                        // With neither flag set, the lists are replaced as on refresh, but the
                        // result goes to addData.
                        if (!isLoadMore && !isRefresh) {
                            headBeanList.clear();
                            bodyBeanList.clear();
                            headBeanList = model.getData().getHead();
                            bodyBeanList = model.getData().getBody();
                            mvpView.addData(headBeanList, bodyBeanList, arrayList);
                        }
                    }

                    // The message is dropped. Both failure kinds call the activity's error() with
                    // no text.
                    @Override
                    public void OnError(String msg) {
                        mvpView.error();
                    }

                    @Override
                    public void onNetError(String msg) {
                        mvpView.error();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Mirrors contractActorList, but only for arrayList. Its refresh, load-more and first-load
     * branches replace, append to or replace that list in the same way.
     */
    public void contractActorList2(int contractStatus, int pageSize, int page, boolean isRefresh, boolean isLoadMore) {
        Observable<SignedLiveYesBean> observable = ApiClient.retrofit().create(ApiService.class).contractActorList2(UiUtils.getToken(), UiUtils.getUserId(), contractStatus, pageSize, page);
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<SignedLiveYesBean>() {
                    @Override
                    public void onSuccess(SignedLiveYesBean model) {
                        if (isRefresh) {
                            arrayList.clear();
                            arrayList = model.getData();
                            mvpView.onRefreshComplete(headBeanList, bodyBeanList, arrayList);
                        }

                        if (isLoadMore) {
                            // The load-more callback passes bodyBeanList unchanged alongside the
                            // grown arrayList, because onLoadMore takes both.
                            arrayList.addAll(model.getData());
                            mvpView.onLoadMore(bodyBeanList, arrayList);
                        }

                        if (!isLoadMore && !isRefresh) {
                            arrayList.clear();
                            arrayList = model.getData();
                            mvpView.addData(headBeanList, bodyBeanList, arrayList);
                        }
                    }

                    @Override
                    public void OnError(String msg) {
                        mvpView.error();
                    }

                    @Override
                    public void onNetError(String msg) {
                        mvpView.error();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Sends an invitation with the token from UiUtils. proportion and commission are sent as
     * strings, and months as an int.
     */
    public void invite(long userId, int inviteType, long beId, String proportion, String commission, int months) {
        Observable<BaseBean> observable = ApiClient.retrofit().create(ApiService.class).invite(UiUtils.getToken(), userId, inviteType, beId, proportion, commission, months);
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean model) {
                        // The response goes to inviteSuccess without an error-code check, so the
                        // activity decides from the BaseBean whether the invitation was accepted.
                        mvpView.inviteSuccess(model);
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

    /**
     * Answers a contract with the given status. The BaseBean response is handed to onContractAgree
     * as it is, and a request error calls error().
     */
    public void contractAgree(long contractId, long userId, int status) {
        Observable<BaseBean> observable = ApiClient.retrofit().create(ApiService.class).contractAgree(UiUtils.getToken(), contractId, userId, status);
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean model) {
                        mvpView.onContractAgree(model);
                    }

                    @Override
                    public void OnError(String msg) {
                        mvpView.error();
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
