/*
 * Follows a target user for an IAttentionView, going through DataManager rather than ApiClient.
 * The lifecycle sets the order: onCreate builds the DataManager and the CompositeSubscription,
 * attachView sets the view, and only then can setAttention run. onStop unsubscribes whatever is
 * pending. The response is stored in onNext and handed to the view in onCompleted.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import android.content.Context;
import android.content.Intent;

import com.li.newhuangjinbo.live.mvp.model.AddFollowBean;
import com.li.newhuangjinbo.mime.service.manager.DataManager;
import com.li.newhuangjinbo.mime.service.view.BaseView;
import com.li.newhuangjinbo.mime.service.view.Baseadapter;
import com.li.newhuangjinbo.mime.service.view.IAttentionView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AttentionPresenter  implements Presenter {

    private final Context mContext;
    private DataManager dataManager;
    private CompositeSubscription compositeSubscription;
    /**
     * Set in onNext and read in onCompleted; it is never cleared, so it keeps its value from one
     * request to the next.
     */
    AddFollowBean  mAddFollowBean;
    IAttentionView mIAttentionView;


    @Override
    public void attachAdapter(Baseadapter baseadapter) {

    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public AttentionPresenter(Context context) {
        mContext = context;
    }


    @Override
    public void onCreate() {
        this.dataManager = new DataManager(mContext);
        this.compositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // hasSubscriptions skips an empty composite. Once unsubscribed, an RxJava
        // CompositeSubscription unsubscribes at once any subscription added later.
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(BaseView v) {
        // The cast throws ClassCastException if the view passed in is not an IAttentionView.
        mIAttentionView = (IAttentionView)v;
    }

    /**
     * 关注
     * @param token
     * @param userId
     * @param targetId
     */
    public void setAttention(String token, String userId, String targetId) {
        // dataManager and compositeSubscription stay null until onCreate runs, so calling this
        // earlier throws NullPointerException.
        compositeSubscription.add(this.
                dataManager
                .setattention(token,userId,targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddFollowBean>() {
                    @Override
                    public void onCompleted() {
                        // Reports only when onNext has stored a bean. Errors go to onError, and
                        // after an error onCompleted is not called.
                        if(mAddFollowBean!=null){
                            mIAttentionView.onSuccess(mAddFollowBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the fixed failure text when the Throwable has no message.
                        mIAttentionView.onError(e.getMessage() != null ? e.getMessage() : "请求失败");

                    }

                    @Override
                    public void onNext(AddFollowBean addFollowBean) {
                        mAddFollowBean  = addFollowBean;
                    }
                }));

    }
}
