/*
 * Fetches the drama category tags with the user's token and hands the whole tag bean to the view's
 * afterGetTag; a network failure shows the error view.
 */
package com.li.newhuangjinbo.mvp.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.INewDrama;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.DramaTagBean;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.UiUtils;

/**
 * 影视：取分类标签，每个标签一页
 */
public class NewDramaPresenter extends BasePresenter<INewDrama> {

    public NewDramaPresenter(INewDrama view) {
        super();
        attachView(view);
    }

    public void getDramaList() {
        addSubscription(ApiClient.retrofit().create(ApiService.class).getDramaTag(UiUtils.getToken()),
                new ApiMyCallBack<DramaTagBean>() {
                    @Override
                    public void onSuccess(DramaTagBean model) {
                        // The bean is passed unchanged, with no check of its error code or tag
                        // list, so an empty tag list reaches the view as it is.
                        mvpView.afterGetTag(model);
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
