/*
 * Fetches pages of vision items for the ISquareVision view and keeps them in one list that later
 * pages extend. Each of the two request methods takes an isRefresh and an isLoadMore flag. Neither
 * flag set means a first load, refresh replaces the list, and load-more appends to it. The result
 * goes to the view through refreshComplete, loadMoreComplete or addData. Both methods share the
 * data field, so a load-more extends whatever list the last successful request of either kind left
 * there.
 */
package com.li.newhuangjinbo.mvp.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.ISquareVision;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.WeiShiBean;
import com.li.newhuangjinbo.mvp.ui.activity.ActVision;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.UiUtils;

import java.util.List;

public class SquareVisionFragmentPresenter extends BasePresenter<ISquareVision> {


    /**
     * Items shown so far, shared by getDataFromNet and allVision. Refresh and first load replace
     * it with the response list, and load-more appends to it.
     */
    private List<WeiShiBean.DataBean> data;

    /**
     * Attaches the given activity as the view while the presenter is being built, so requests can
     * be made straight away.
     */
    public SquareVisionFragmentPresenter(ActVision fragment) {
        attachView(fragment);
    }

    public void getDataFromNet(String token, int pageSize, int pageNumber, boolean isRefresh, boolean isLoadMore) {
        // getWeishi takes the page size before the page number and the user id last, unlike
        // allVision below.
        addSubscription(ApiClient.retrofit().create(ApiService.class)
                .getWeishi(token, pageSize, pageNumber, UiUtils.getUserId()),
                new ApiMyCallBack<WeiShiBean>() {


                    @Override
                    public void onSuccess(WeiShiBean bean) {
                        // The three ifs are separate, not else-ifs. If both flags were true, the
                        // page would be set and then appended to itself, so exactly one branch
                        // runs only when at most one flag is set.
                        if (isRefresh) {
                            // Refresh here replaces the items already held with the new page.
                            data = bean.getData();
                            if (mvpView != null) {
                                mvpView.refreshComplete(data);
                            }

                        }
                        if (isLoadMore) {
                            // Appends into the list held since the previous response and hands
                            // that whole accumulated list to the view. For example, two pages of
                            // 10 give the view 20 items.
                            data.addAll(bean.getData());
                            if (mvpView != null) {
                                mvpView.loadMoreComplete(data);
                            }


                        }
                        // A first load shows the empty view for a zero-length page. Otherwise it
                        // passes the whole bean, not just its list, to addData.
                        if (!isRefresh && !isLoadMore) {
                            data = bean.getData();
                            if (data.size() == 0) {
                                if (mvpView != null) {
                                    mvpView.showEmptyView();
                                }
                            } else {
                                if (mvpView != null) {
                                    mvpView.addData(bean);
                                }
                            }

                        }
                    }

                    @Override
                    public void onNetError(String errorMsg) {
                        // A network failure in any of the three modes shows the same error view.
                        mvpView.showErrorView();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * As in getDataFromNet, a refresh here replaces data with the new page. An empty first load
     * leaves the view untouched.
     */
    public void allVision(String token, int pageSize, int pageNo, boolean isRefresh, boolean isLoadMore) {

        // allVision passes the user id before the page number and page size, an order different
        // from getWeishi's.
        addSubscription(ApiClient.retrofit().create(ApiService.class).allVision(token, UiUtils.getUserId(), pageNo, pageSize),
                new ApiMyCallBack<WeiShiBean>() {
                    @Override
                    public void onSuccess(WeiShiBean bean) {
                        if (isRefresh) {
                            data = bean.getData();
                            mvpView.refreshComplete(data);

                        }
                        if (isLoadMore) {
                            data.addAll(bean.getData());
                            mvpView.loadMoreComplete(data);
                        }
                        if (!isRefresh && !isLoadMore) {
                            data = bean.getData();
                            if (data.size() != 0) {
                                mvpView.addData(bean);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String errorMsg) {
                        mvpView.showErrorView();
                    }
                });
    }

}
