/*
 * Pages through the hot live-room list for a city, calling the live module's ApiService rather
 * than the mvp one. A list field keeps the rows across calls: refresh and first load replace it,
 * load-more appends, and each case hands the whole list to its own view callback. A network error
 * shows the error view.
 */
package com.li.newhuangjinbo.mvp.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.live.api.ApiService;
import com.li.newhuangjinbo.mvp.Iview.INewLiveList;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.moudle.LiveCutBean;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间里的热门直播列表；刷新替换保存的列表，加载更多追加
 */
public class NewLiveListPresenter extends BasePresenter<INewLiveList> {
    /**
     * Grows only through load-more; after a refresh or first load it is the response's own list.
     */
    private List<LiveCutBean.DataBean> list = new ArrayList<>();

    public NewLiveListPresenter(INewLiveList view) {
        super();
        attachView(view);
    }

    public void getNewHotList(int pageNum, int pageSize, String cityName, final boolean isRefresh, final boolean isLoadMore) {
        // pageSize is passed to getNewHotLiveList before pageNum, the reverse of this method's
        // parameter order.
        addSubscription(ApiClient.retrofit().create(ApiService.class).getNewHotLiveList(UiUtils.getToken(), UiUtils.getUserId(), pageSize, pageNum, cityName),
                new ApiMyCallBack<LiveCutBean>() {
                    @Override
                    public void onSuccess(LiveCutBean model) {
                        // Null data counts as an empty page, so an empty last page leaves the list
                        // unchanged on load-more.
                        List<LiveCutBean.DataBean> data = model.getData() == null ? new ArrayList<LiveCutBean.DataBean>() : model.getData();
                        // Refresh wins if both flags are set; with neither set the result goes to
                        // getData, the first-load callback.
                        if (isRefresh) {
                            list = data;
                            mvpView.afterRefresh(list);
                        } else if (isLoadMore) {
                            list.addAll(data);
                            mvpView.afterLoadMore(list);
                        } else {
                            list = data;
                            mvpView.getData(list);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String msg) {
                        mvpView.showErrorView();
                    }
                });
    }
}
