/*
 * Fetches pages of the user's fans and follows or unfollows a user, reporting to an IMyFansView.
 * onCreate must run before either request because it creates the DataManager and the
 * CompositeSubscription they join, and attachView must run before replies arrive. Each request
 * runs on the IO scheduler, keeps its reply in a field from onNext, and acts on it in onCompleted
 * on the main thread. onStop cancels all in-flight requests.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import android.content.Context;
import android.content.Intent;

import com.li.newhuangjinbo.live.mvp.model.AddFollowBean;
import com.li.newhuangjinbo.mime.service.entity.MyFansBean;
import com.li.newhuangjinbo.mime.service.manager.DataManager;
import com.li.newhuangjinbo.mime.service.view.BaseView;
import com.li.newhuangjinbo.mime.service.view.Baseadapter;
import com.li.newhuangjinbo.mime.service.view.IMyFansView;
import com.li.newhuangjinbo.util.LogUtil;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MyFansPresenter implements Presenter {
    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    private  final Context mContext;

    private CompositeSubscription compositeSubscription;
    private DataManager dataManager ;
    IMyFansView mIMyFansView;
    /**
     * Latest fans page, set in onNext and read in onCompleted; every getmyfans call shares and
     * overwrites it.
     */
    MyFansBean mMyFansBean;
    /**
     * Latest follow reply, set in onNext of setAttention and read in its onCompleted.
     */
    AddFollowBean mAddFollowBean;
    public MyFansPresenter(Context context) {
        this.mContext=context;



    }


    @Override
    public void onCreate() {
        dataManager = new DataManager(mContext);
        this.compositeSubscription = new CompositeSubscription();


    }

    @Override
    public void onStart() {

    }


    @Override
    public void pause() {

    }

    @Override
    public void onStop() {
        // Cancels only when onCreate ran and something was added. Once unsubscribed, RxJava 1
        // cancels any later add, so issuing requests again needs a new onCreate.
        if (this.compositeSubscription != null&&this.compositeSubscription!=null&&this.compositeSubscription.hasSubscriptions()) {
            this.compositeSubscription.unsubscribe();
        }    }

    @Override
    public void attachView(BaseView baseView) {
        mIMyFansView= (IMyFansView) baseView;
    }

    @Override
    public void attachAdapter(Baseadapter baseAdapter) {

    }

    /**
     * page and pageSize go straight to DataManager; the two flags only choose which view callback
     * receives the result.
     */
    public void getmyfans(String token,long userId, int page, int pageSize,final boolean isrefresh,final boolean isLoadMore) {

        compositeSubscription.add(dataManager.getmyfans(token,userId,page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyFansBean>() {
                    @Override
                    public void onCompleted() {
                        // With errCode 0, isrefresh delivers the page only when its data is
                        // non-null, while isLoadMore delivers it as is, and both fire if both
                        // flags are true. A first load (both flags false) shows the empty view for
                        // null or zero items and calls onSuccess otherwise. Any other errCode
                        // shows the empty view.
                        if (mMyFansBean.getErrCode() == 0) {
                            if (isrefresh && mMyFansBean.getData() != null) {
                                mIMyFansView.onRefreshComplete(mMyFansBean);
                            }

                            if (isLoadMore) {
                                mIMyFansView.onLoadMore(mMyFansBean);
                            }

                            if (!isrefresh && !isLoadMore) {
                                if (mMyFansBean.getData() == null) {
                                    mIMyFansView.showEmptyView();
                                } else {

                                    if (mMyFansBean.getData().size() == 0) {
                                        mIMyFansView.showEmptyView();
                                    } else {
                                        mIMyFansView.onSuccess(mMyFansBean);
                                    }

                                }
                            }
                        } else {
                            mIMyFansView.showEmptyView();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is logged and shown as the empty view rather than as an error
                        // message.
                        LogUtil.e("TAGD",String.valueOf(e.getMessage()));
                        mIMyFansView.showEmptyView();

                    }

                    @Override
                    public void onNext(MyFansBean myFansBean) {
                        mMyFansBean=myFansBean;

                    }
                }));

    }


    /**
     * 设置关注,取消关注
     * @param token
     * @param userId
     * @param followedUserId
     */
    public void setAttention(String token, String userId, String followedUserId) {

        // The user ids are passed as strings here, unlike getmyfans, which takes a long userId.
        compositeSubscription.add(dataManager.setattention(token,userId,followedUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddFollowBean>() {
                    @Override
                    public void onCompleted() {
                        // Calls onattentionSuccess only when mAddFollowBean is non-null, which
                        // holds after onNext or after any earlier reply; failures always get a
                        // fixed message instead.
                        if ( mAddFollowBean!= null) {
                            mIMyFansView.onattentionSuccess(mAddFollowBean);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mIMyFansView.onattentionError("请求失败");

                    }

                    @Override
                    public void onNext(AddFollowBean addFollowBean ) {
                        mAddFollowBean=addFollowBean;

                    }
                }));
    }



}
