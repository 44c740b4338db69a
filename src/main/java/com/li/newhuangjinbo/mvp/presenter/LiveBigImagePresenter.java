/*
 * Presenter for the big-image live list that loads one filtered page of HotLiveBean data per call
 * and reports it to the view as a refresh, a load more or a first load.
 */
package com.li.newhuangjinbo.mvp.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.ILiveBigImage;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.HotLiveBean;
import com.li.newhuangjinbo.mvp.ui.fragment.LiveBigImageFragment;
import com.li.newhuangjinbo.net.ApiClient;

import java.util.List;

public class LiveBigImagePresenter extends BasePresenter<ILiveBigImage> {

    /**
     * Set on refresh or first load only; load-more pages are not added to it.
     */
    private List<HotLiveBean.DataBean.ListBean> list;

    public LiveBigImagePresenter(LiveBigImageFragment fragment) {
        attachView(fragment);
    }

    /**
     * Loads one page filtered by sex, actorType, cityId and typeId. getHotLive takes pageSize before pageIndex.
     */
    public void getDataFromNet(int pageIndex, int pageSize,
                               String token, String sex, String actorType, String cityId,
                               String typeId, final boolean isRefresh, final boolean isLoadMore, long userId) {
        addSubscription((ApiClient.retrofit().create(ApiService.class)).getHotLive(token, pageSize, pageIndex,
                sex, actorType, cityId, typeId, userId), new ApiMyCallBack<HotLiveBean>() {


            @Override
            public void onSuccess(HotLiveBean model) {
                HotLiveBean.DataBean data = model.getData();
                if (isRefresh) {
                    list = data.getList();
                    mvpView.refreshComplete(list);
                }
                if (isLoadMore) {
                    // Unlike refresh, load more hands the view only the new page, so combining
                    // pages is left to the view.
                    mvpView.loadMoreComplete(data.getList());
                }
                if (!isLoadMore && !isRefresh) {
                    list = data.getList();
                    // The first load passes the whole model to addData, not the extracted list.
                    mvpView.addData(model);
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
