/*
 * Pages drama entries into the attached ISquareMicroDrama view from two endpoints, getWeiJu and
 * allDrama, which share one list field. Two flags choose between a refresh, a load-more and a
 * first load. A refresh or a load-more hands the view the held list. A first load that has entries
 * stores them and passes the whole bean to addData, while an empty first page shows the empty view
 * instead. A network failure shows the error view.
 */
package com.li.newhuangjinbo.mvp.presenter;

import android.util.Log;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.ISquareMicroDrama;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.WeiJuBean;
import com.li.newhuangjinbo.mvp.ui.activity.ActMicroDrama;
import com.li.newhuangjinbo.net.ApiClient;

import java.util.List;

public class SquareMicroDramaPresenter extends BasePresenter<ISquareMicroDrama> {
    /**
     * Both loaders share this list. A load-more from either one therefore appends to whatever the
     * last refresh or first load of either one stored.
     */
    private List<WeiJuBean.DataBean.ListBean> list;

    public SquareMicroDramaPresenter(ActMicroDrama fragment) {
        attachView(fragment);
    }

    public void getDataFromNet(String token, long userId, int pageSize, int pageNo, final boolean isRefresh, final boolean isLoadMore) {
        ApiService apiService = ApiClient.retrofit().create(ApiService.class);
        // getWeiJu receives pageSize before pageNo, the reverse of the page-then-size order in
        // allDrama below.
        addSubscription(apiService.getWeiJu(token, userId, pageSize, pageNo),
                new ApiMyCallBack<WeiJuBean>() {
                    @Override
                    public void onSuccess(WeiJuBean weiJuBean) {
                        WeiJuBean.DataBean data = weiJuBean.getData();
                        // A refresh replaces the held list's items with the new page, in place,
                        // because the view's adapter shows this same list.
                        if (isRefresh) {
                            if (list == null) {
                                list = data.getList();
                            } else {
                                list.clear();
                                list.addAll(data.getList());
                            }
                            // The two logs print the list size before and after refreshComplete.
                            Log.e("htt", "hahah==" + list.size());
                            mvpView.refreshComplete(list);
                            Log.e("htt", "listsize==" + list.size());
                        }
                        if (isLoadMore) {
                            // Appends in place, e.g. 15 held plus 15 received gives 30. The list
                            // must already be set by a refresh or a first load.
                            list.addAll(data.getList());
                            mvpView.loadMoreComplete(list);
                        }
                        if (!isRefresh && !isLoadMore) {
                            // An empty first page leaves the held list as it was and shows the
                            // empty view. A non-empty page is stored and the whole bean goes to
                            // addData.
                            if (data.getList().size() == 0) {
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
                    public void onNetError(String msg) {
                        mvpView.showErrorView();
                    }
                });
    }

    public void allDrama(String token, long userId, int size, int page, final boolean isRefresh, final boolean isLoadMore) {
        ApiService apiService = ApiClient.retrofit().create(ApiService.class);
        // The request sends page before size, the opposite of the order in the method's own
        // parameter list.
        addSubscription(apiService.allDrama(token, userId, page, size),
                new ApiMyCallBack<WeiJuBean>() {
                    @Override
                    public void onSuccess(WeiJuBean bean) {
                        WeiJuBean.DataBean data = bean.getData();
                        if (isRefresh) {
                            // Here a refresh replaces the held list, as in getDataFromNet.
                            list = data.getList();
                            // data.getList() is the same list just stored, so the view and this
                            // presenter hold one list.
                            mvpView.refreshComplete(data.getList());
                        }
                        if (isLoadMore) {
                            list.addAll(data.getList());
                            mvpView.loadMoreComplete(list);
                        }
                        if (!isRefresh && !isLoadMore) {
                            // A null list and an empty list both end in the empty view. The null
                            // check comes first, so size() is never called on null.
                            if (data.getList() == null) {
                                mvpView.showEmptyView();
                                return;
                            }
                            if (data.getList().size() == 0) {
                                mvpView.showEmptyView();
                            } else {
                                list = data.getList();
                                mvpView.addData(bean);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String msg) {

                        // A network failure shows the error view here, as in getDataFromNet.
                        mvpView.showErrorView();
                    }
                });
    }
}
