/*
 * Fetches one page of live advance entries for a view that implements ILevelAdvanceView. onCreate
 * builds the DataManager and the CompositeSubscription, attachView sets the receiving view, and
 * onStop cancels pending requests. The request runs on an io thread and stores each emitted bean.
 * On completion it hands the last one to the view on the main thread, and failures get a fixed
 * message.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import android.content.Context;
import android.content.Intent;

import com.li.newhuangjinbo.mime.service.entity.LiveAdvanceBean;
import com.li.newhuangjinbo.mime.service.manager.DataManager;
import com.li.newhuangjinbo.mime.service.view.BaseView;
import com.li.newhuangjinbo.mime.service.view.Baseadapter;
import com.li.newhuangjinbo.mime.service.view.ILevelAdvanceView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class LiveAdvancePreseter implements Presenter{

    private final Context mContext;
    /**
     * Package-private and never reset, so it may still hold the bean from an earlier page.
     */
    LiveAdvanceBean mLiveAdvanceBean;
    private DataManager dataManager;
    private CompositeSubscription compositeSubscription;
    ILevelAdvanceView mILevelAdvanceView;
    public LiveAdvancePreseter(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public void onCreate() {
        dataManager = new DataManager(mContext);
        // Must run before getMyLevelAdvance, which adds to this composite and calls this
        // DataManager.
        compositeSubscription = new CompositeSubscription();

    }

    @Override
    public void onStop() {
        // Requires onCreate to have run, because the composite is null before that.
        if(compositeSubscription.hasSubscriptions()){
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(BaseView view) {
        // Throws ClassCastException if the view does not implement ILevelAdvanceView.
        mILevelAdvanceView = (ILevelAdvanceView) view;
    }

    @Override
    public void attachAdapter(Baseadapter baseadapter) {

    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    /**
     * isRefresh and isLoadMore are accepted but never read, so every result goes to onSuccess.
     * token, userId, pageNo and pageSize are passed to DataManager unchanged.
     */
    public void getMyLevelAdvance(String token,long userId, int pageNo, int pageSize, final boolean isRefresh, final boolean isLoadMore){
        compositeSubscription.add(dataManager.getMyLeveAdvance(token, userId, pageNo, pageSize).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LiveAdvanceBean>()
        {
            @Override
            public void onCompleted() {
                // A stream that completes without emitting delivers nothing on the first call.
                if( mLiveAdvanceBean != null )
                {
                    mILevelAdvanceView.onSuccess( mLiveAdvanceBean );
                }
            }

            @Override
            public void onError(Throwable e) {
                // The throwable is discarded, and the view always gets the same fixed text.
                mILevelAdvanceView.onError("请求失败");
            }

            @Override
            public void onNext(LiveAdvanceBean mLiveAdvanceBean) {
               // The qualified this is needed because the parameter shadows the field; an
               // unqualified assignment would only overwrite the parameter and leave the field
               // null.
               LiveAdvancePreseter.this.mLiveAdvanceBean = mLiveAdvanceBean;
            }
        }));
    }
}
