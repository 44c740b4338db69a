/*
 * Loads a music item's header data and a paged list of its entries, and hands each result to the
 * attached IoriginalMusic view. Each request sends the current token from UiUtils, maps type 2 to
 * 1 before sending, and is registered through addSubscription. The list request keeps the entries
 * in a field. A load-more therefore appends to what earlier calls stored, then passes the whole
 * list and the old size, which is where the new entries start.
 */
package com.li.newhuangjinbo.mvp.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.IoriginalMusic;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.MusicHeadBean;
import com.li.newhuangjinbo.mvp.moudle.MusicListBean;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class OriginalMusicListPresenter extends BasePresenter<IoriginalMusic> {
    /**
     * Entries held so far; it starts empty. A first load replaces it with the response's list, and
     * a load-more appends to it in place.
     */
    private List<MusicListBean.microview.microViewBean> microview = new ArrayList<>();

    public OriginalMusicListPresenter(IoriginalMusic mFrag) {
        attachView(mFrag);
    }

    /**
     * musicId is sent as a request argument next to UiUtils.getToken().
     */
    public void getMusicHead(int musicId, int type) {
        ApiService apiService = ApiClient.retrofit().create(ApiService.class);
        // Type 2 is sent as 1 and any other value goes through unchanged, e.g. 2 becomes 1 and 3
        // stays 3.
        if (type == 2) {
            type = 1;
        }
        addSubscription(apiService.musicHead(UiUtils.getToken(), musicId, type),
                new ApiMyCallBack<MusicHeadBean>() {
                    @Override
                    public void onSuccess(MusicHeadBean t) {
                        // A null body is dropped and the view is not called.
                        if (t != null) {
                            mvpView.getHeadData(t);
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

    public void getMusicList(int id, int type, int pageSize, int pageNum, boolean isRefresh, boolean isLoadMore) {
        ApiService apiService = ApiClient.retrofit().create(ApiService.class);
        if (type == 2) {
            type = 1;
        }
        addSubscription(apiService.musicList(UiUtils.getToken(), id, type, pageNum, pageSize),
                new ApiMyCallBack<MusicListBean>() {
                    @Override
                    public void onSuccess(MusicListBean t) {
                        if (isRefresh) {

                        }
                        if (isLoadMore) {
                            // The size before appending is the index of the first new entry. For
                            // example, 20 held plus 20 received gives position 20 and a list of
                            // 40.
                            int ItemPosition = microview.size();
                            microview.addAll(t.data.getMicroview());
                            mvpView.loadMore(ItemPosition, microview);
                        }
                        if (!isRefresh && !isLoadMore) {
                            microview = t.data.getMicroview();
                            mvpView.getListData(microview);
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
