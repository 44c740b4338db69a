/*
 * Sends two independent requests with the stored token. getData loads the selectable impression
 * tags and hands the ImpressionMoudle to addData, and saveImpression sends the chosen ids for one
 * anchor. Both show the error view on network errors, and neither keeps state.
 */
package com.li.newhuangjinbo.mvp.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.IAnchorImpression;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import com.li.newhuangjinbo.mvp.moudle.ImpressionMoudle;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.UiUtils;

/**
 * 主播印象：取可选标签，保存给主播选中的标签
 */
public class AnchorImpressionPresenter extends BasePresenter<IAnchorImpression> {

    public AnchorImpressionPresenter(IAnchorImpression view) {
        super();
        attachView(view);
    }

    public void getData() {
        addSubscription(ApiClient.retrofit().create(ApiService.class).anchorImpression(UiUtils.getToken()),
                new ApiMyCallBack<ImpressionMoudle>() {
                    @Override
                    public void onSuccess(ImpressionMoudle model) {
                        mvpView.addData(model);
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

    /**
     * impressIds: the chosen tag ids joined with ",".
     */
    public void saveImpression(long anchorId, String impressIds) {
        // The token comes from UiUtils, not from the caller; anchorId picks the anchor that
        // receives the tags.
        addSubscription(ApiClient.retrofit().create(ApiService.class).saveImpression(UiUtils.getToken(), anchorId, impressIds),
                new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean model) {
                        // Any parsed reply counts as saved: the BaseBean is not inspected, and the
                        // view is only told to refresh.
                        mvpView.afterRefresh();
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
