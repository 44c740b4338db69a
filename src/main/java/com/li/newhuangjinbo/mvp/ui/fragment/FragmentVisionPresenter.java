/*
 * Issues the vision requests through ApiService and reports results back to the attached
 * FragmentVision. In getNewVision, onSuccess picks refreshComplete, loadMoreComplete or addData
 * from the flags passed in. It keeps visionList as the running list across a refresh followed by
 * load-mores. getWeishiAd hands its result to the view's afterGetWeishiAd, which in turn calls
 * getDataFromNet.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.IFragmentVison;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.NewVsionBean;
import com.li.newhuangjinbo.mvp.moudle.WeiShiBean;
import com.li.newhuangjinbo.mvp.moudle.WeishiAdBean;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class FragmentVisionPresenter extends BasePresenter<IFragmentVison> {
    /**
     * visionList is replaced on refresh and on a plain load, and appended to on load-more, so it
     * holds every page since the last replace.
     */
    private List<NewVsionBean.DataBean.ResultBean> visionList = new ArrayList<NewVsionBean.DataBean.ResultBean>();

    public FragmentVisionPresenter(FragmentVision fragmentVision) {
        // The view is attached in the constructor, so mvpView is set before any request is made.
        attachView(fragmentVision);
    }

    public void getDataFromNet(String token, int pageSize, int pageNumber, boolean isRefresh, boolean isLoadMore) {
        addSubscription(ApiClient.retrofit().create(ApiService.class).getWeishi(token, pageSize, pageNumber, UiUtils.getUserId()), new ApiMyCallBack<WeiShiBean>() {
            @Override
            public void onSuccess(WeiShiBean result) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onNetError(String msg) {
                // A network error is reported to the view through showErrorView, which ends the
                // refresh and load-more animations.
                mvpView.showErrorView();
            }
        });
    }

    public void getWeishiAd() {
        addSubscription(ApiClient.retrofit().create(ApiService.class).weishiAd(UiUtils.getToken()), new ApiMyCallBack<WeishiAdBean>() {
            @Override
            public void onSuccess(WeishiAdBean weishiAdBean) {
                // The ad bean goes to the view, which attaches it to its adapter and then starts
                // getDataFromNet.
                mvpView.afterGetWeishiAd(weishiAdBean);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onNetError(String msg) {

            }
        });

    }

    /**
     * isRefresh and isLoadMore are captured by the callback at call time. The branch taken
     * therefore follows the mode of this request even if the fragment's flags change before the
     * response arrives.
     */
    public void getNewVision(String token, int pageSize, int pageNumber, boolean isRefresh, boolean isLoadMore, long min, long max, List<Long> diss) {
        addSubscription(ApiClient.retrofit().create(ApiService.class).newWeishi(token, UiUtils.getUserId(), pageNumber, pageSize, min, max, diss), new ApiMyCallBack<NewVsionBean>() {
            @Override
            public void onSuccess(NewVsionBean result) {
                // The fragment never sets both flags true, so one branch runs. With both false,
                // the whole bean goes to addData.
                if (isRefresh) {
                    visionList = result.getData().getResult();
                    if (mvpView != null) {
                        mvpView.refreshComplete(visionList,result.getData().getTransmit().get(0));
                    }
                }
                if (isLoadMore) {
                    // addAll grows the list stored by the last replace. For example, a 10-item
                    // refresh followed by a 10-item load-more passes 20 items to loadMoreComplete.
                    visionList.addAll(result.getData().getResult());
                    if (mvpView != null)
                        mvpView.loadMoreComplete(visionList,result.getData().getTransmit().get(0));
                }
                if (!isRefresh && !isLoadMore) {
                    visionList = result.getData().getResult();
                    if (mvpView == null) return;
                    mvpView.addData(result);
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
