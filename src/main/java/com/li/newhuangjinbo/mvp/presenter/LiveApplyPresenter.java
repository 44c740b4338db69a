/*
 * Presenter for the live-apply list that fetches pages of HotLiveBean data and keeps the
 * accumulated list between calls. A first load with no rows shows the view's empty state instead
 * of handing over data.
 */
package com.li.newhuangjinbo.mvp.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.ILiveApply;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.HotLiveBean;
import com.li.newhuangjinbo.mvp.ui.fragment.LiveApplyFragment;
import com.li.newhuangjinbo.net.ApiClient;

import java.util.List;

public class LiveApplyPresenter extends BasePresenter<ILiveApply> {
    /**
     * Last list from a refresh or first load, extended in place by each load-more page.
     */
    private List<HotLiveBean.DataBean.ListBean> list;


    public LiveApplyPresenter(LiveApplyFragment fragment) {
        attachView(fragment);
    }

    /**
     * pageSize and pageNum are forwarded in that order, with userId last. Refresh replaces the kept
     * list, and load more appends to it and returns the combined list.
     */
    public void getDataFromNet(String token, int pageSize, int pageNum, final boolean isRefresh, final boolean isLoadMore, long userId) {
        addSubscription((ApiClient.retrofit().create(ApiService.class)).liveApply(token, pageSize, pageNum, userId), new ApiMyCallBack<HotLiveBean>() {


            @Override
            public void onSuccess(HotLiveBean model) {
                HotLiveBean.DataBean data = model.getData();
                if (isRefresh) {
                    list = data.getList();
                    mvpView.refreshComplete(list);
                }
                // Appending needs list to have been set by an earlier refresh or first load in
                // this presenter.
                if (isLoadMore) {
                    list.addAll(data.getList());
                    mvpView.loadMoreComplete(list);
                }
                if (!isRefresh && !isLoadMore) {
                    list = data.getList();
                    // Only the first load checks for an empty page; when there are rows it passes
                    // the whole model to addData rather than the list.
                    if (list.size()==0){
                        mvpView.showEmptyView();
                    }else{
                        mvpView.addData(model);
                    }
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onNetError(String msg) {

            }
        });
    }
}
