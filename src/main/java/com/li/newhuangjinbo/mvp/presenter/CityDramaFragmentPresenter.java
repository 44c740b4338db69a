/*
 * Loads a city's drama list page by page for the city drama view and reports plays to the server.
 * getDataFromNet sends the request through addSubscription, and its success callback picks a path
 * by the two flags: a refresh replaces the kept list, a load-more appends to it, and a first load
 * either shows the empty view or hands the whole response to the view. The kept list is the state
 * these calls share. Network errors and the finish callback do nothing.
 */
package com.li.newhuangjinbo.mvp.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.ICityDramaFragment;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import com.li.newhuangjinbo.mvp.moudle.WeiJuBean;
import com.li.newhuangjinbo.mvp.ui.fragment.CityDramaFragment;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class CityDramaFragmentPresenter extends BasePresenter<ICityDramaFragment> {
    /**
     * Pages received so far; refreshes and non-empty first loads replace it, and load-more appends
     * to it. It starts empty, so a load-more before any other load appends to an empty list.
     */
    private List<WeiJuBean.DataBean.ListBean> list = new ArrayList<>();

    public CityDramaFragmentPresenter(CityDramaFragment cityDramaFragment) {
        super();
        attachView(cityDramaFragment);
    }

    public void getDataFromNet(final String token, final long userId, int pageSize, int pageNo, final boolean isRefresh, final boolean isLoad_more, long cityId) {
        addSubscription(ApiClient.retrofit().create(ApiService.class).getCityDrama(token, userId, pageSize, pageNo, cityId), new ApiMyCallBack<WeiJuBean>() {
            @Override
            public void onSuccess(WeiJuBean weiJuBean) {
                WeiJuBean.DataBean data = weiJuBean.getData();
                if (isRefresh) {
                    list = data.getList();
                    mvpView.refreshComplete(list);
                }
                // Appends the new page to the list from the last refresh or first load, then gives
                // the view the whole combined list, not just the new page.
                if (isLoad_more) {
                    list.addAll(data.getList());
                    mvpView.loadMoreComplete(list);
                }
                if (!isRefresh && !isLoad_more) {
                    List<WeiJuBean.DataBean.ListBean> dataList = data.getList();
                    // An empty first page shows the empty view and leaves the kept list unchanged;
                    // a non-empty page goes to addData as the full response bean.
                    if (dataList.size() == 0) {
                        mvpView.showEmptyView();
                    } else {
                        list = data.getList();
                        mvpView.addData(weiJuBean);
                    }
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onNetError(String error) {

            }
        });

    }

    //当播放视频的时候  添加播放时长
    public void addPlayTime(int dramaId, int episodeId) {
        // The same fixed start, end and score are sent on every call, whatever dramaId and
        // episodeId are; token and user id come from UiUtils.
        long start = 1503387257169L;
        long end = 1503387257170L;
        long score = 1L;
        String token = UiUtils.getToken();
        long userId = UiUtils.getUserId();
        // The callback is raw and its result is ignored, so failures are not reported to the view.
        addSubscription(ApiClient.retrofit().create(ApiService.class).addDramaTimes(token, userId, dramaId, episodeId, start, end, score), new ApiMyCallBack() {
            @Override
            public void onSuccess(BaseBean beans) {
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onNetError(String error) {

            }
        });
    }
}
