/*
 * Loads the hot-live list and an ad check from the server and hands the results to the attached
 * view. The constructor attaches the fragment as the view. getHotLive runs in one of three modes
 * chosen by its two flags, and all of them work on the one hotsowing list that is passed to the
 * view. checkAd subscribes directly with its own schedulers and calls the view only when the
 * server answers with code 1.
 */
package com.li.newhuangjinbo.mvp.presenter;

import android.util.Log;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.ILiveSmallImage;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.MainIsHeadBean;
import com.li.newhuangjinbo.mvp.moudle.NewHotBean;
import com.li.newhuangjinbo.mvp.ui.fragment.LiveSmallImageFragment;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.UiUtils;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveSmallImagePresenter extends BasePresenter<ILiveSmallImage> {

    //热门直播数据
    private ArrayList<NewHotBean.AttentionData> hotsowing=new ArrayList();
    public LiveSmallImagePresenter(LiveSmallImageFragment liveSmallImageFragment) {
        attachView(liveSmallImageFragment);
    }

    /**
     * @param index
     * @param excludeId
     * @param isRefresh 是否是刷新
     * @param isLoading 是否是加载更多
     */
    public void getHotLive(int index, final String excludeId, final boolean isRefresh, final boolean isLoading) {
        // The request sends the saved token and user id with the caller's index and excludeId. The
        // three branches below are separate if tests, and the last one runs only when both flags
        // are false.
        addSubscription(ApiClient.retrofit().create(ApiService.class).
                hotLive(UiUtils.getToken(), UiUtils.getUserId(), index, excludeId),new ApiMyCallBack<NewHotBean>(){
            @Override
                public void onSuccess(NewHotBean newHotBean) {
                    //是否是刷新
                    if (isRefresh) {
                        // The excludeId returned in the response, not the one that was sent, goes
                        // to the view with the list.
                        final String id = newHotBean.data.excludeId;
                        final NewHotBean.AttentionData attentionData = new NewHotBean().new AttentionData();
                        attentionData.type = 2;
                        // A refresh clears the shared list before adding the new page, so the view
                        // gets only the latest results. The same list object is passed to the view
                        // every time.
                        hotsowing.clear();
                        hotsowing.addAll(newHotBean.data.hotsowing);
                        mvpView.refreshComplete(id, hotsowing);
                    }
                    if (isLoading) { //是否是加载更多
                        final String id = newHotBean.data.excludeId;
                        // Loading more appends instead of clearing. After a first page of 10 items
                        // and a second of 10, loadMoreComplete receives all 20 in the one list.
                        hotsowing.addAll(newHotBean.data.hotsowing);
                        mvpView.loadMoreComplete(id, hotsowing);
                    }
                    // A plain first request fills the list the same way a refresh does but reports
                    // through getHotData.
                    if (!isLoading && !isRefresh) { //直接请求
                        final NewHotBean.AttentionData type1Data= new NewHotBean().new AttentionData();
                        type1Data.type = 2;
                        hotsowing.clear();
                        hotsowing.addAll(newHotBean.data.hotsowing);
                        final String id = newHotBean.data.excludeId;
                        mvpView.getHotData(id,hotsowing);
                    }
                }

                @Override
                public void onNetError(String msg) {
                    Log.e("1111", "onNetError");
                    // In this presenter, only this failure path checks that a view is attached
                    // before calling it.
                    if (mvpView != null) {
                        mvpView.onNetError();
                    }
                }

                @Override
                public void onFinish() {

                }
        });
    }

    public void checkAd(String userId) {

        // Unlike getHotLive, this call is not passed to addSubscription. It subscribes on the io
        // scheduler and delivers results on the Android main thread.
        ApiClient.retrofit().create(ApiService.class).isHead(userId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<MainIsHeadBean>() {
            @Override
            public void onSuccess(MainIsHeadBean model) {
                // Only error code 1 shows the ad. Any other code is ignored without touching the
                // view.
                if (model.errCode == 1) {
                    mvpView.showAd(model.getData());
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void OnError(String e) {
                // Errors are only logged, with an empty tag.
                Log.e("", e);
            }

            @Override
            public void onNetError(String msg) {

            }
        });
    }
}
