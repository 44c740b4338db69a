/*
 * Fetches the hot-search terms for the global search screen with the token from UiUtils and passes
 * the bean straight to the view's hotSearch.
 */
package com.li.newhuangjinbo.mvp.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.IMainSearch;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.HotSearchBean;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.UiUtils;

/**
 * 全局搜索：热门搜索词
 */
public class MainSearchPresenter extends BasePresenter<IMainSearch> {

    public MainSearchPresenter(IMainSearch view) {
        super();
        attachView(view);
    }

    public void getHotSearch() {
        // Only success reaches the view. onFinish and onNetError are empty, so a failed request
        // leaves the hot-search area as it was and shows no error.
        addSubscription(ApiClient.retrofit().create(ApiService.class).hotSearch(UiUtils.getToken()),
                new ApiMyCallBack<HotSearchBean>() {
                    @Override
                    public void onSuccess(HotSearchBean model) {
                        mvpView.hotSearch(model);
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
