/*
 * Runs the paged anchor search and keeps the results in one list object that is only cleared and
 * refilled, never reassigned. On each success the view receives that same object through one of
 * three methods, chosen by the flags.
 */
package com.li.newhuangjinbo.mvp.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.IActSearch;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.SearchAchorBean;
import com.li.newhuangjinbo.net.ApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 按昵称或 ID 搜索主播，分页；新搜索和刷新替换保存的列表，加载更多追加（视图的适配器显示的就是这个列表）
 */
public class ActSearchPresenter extends BasePresenter<IActSearch> {
    /**
     * Because the reference never changes, an adapter that holds it sees new contents without
     * being handed a new list.
     */
    private List<SearchAchorBean.DataBean> list = new ArrayList<>();

    public ActSearchPresenter(IActSearch view) {
        super();
        attachView(view);
    }

    /**
     * This method takes pageSize before pageNum, but liveSearch receives userId and nameOrId
     * first, then pageNum, then pageSize.
     */
    public void getDataFromNet(String token, int pageSize, int pageNum, final boolean isRefresh, final boolean isLoadMore, long userId, String nameOrId) {
        addSubscription(ApiClient.retrofit().create(ApiService.class).liveSearch(token, userId, nameOrId, pageNum, pageSize),
                new ApiMyCallBack<SearchAchorBean>() {
                    @Override
                    public void onSuccess(SearchAchorBean model) {
                        // A null data counts as an empty page: a new search or a refresh then
                        // empties the list, and load more leaves it unchanged; for example, 20
                        // results followed by a load more of 20 leaves 40 in the list.
                        List<SearchAchorBean.DataBean> data = model.getData() == null ? new ArrayList<SearchAchorBean.DataBean>() : model.getData();
                        if (isRefresh) {
                            list.clear();
                            list.addAll(data);
                            mvpView.onRefreshComplete(list);
                        } else if (isLoadMore) {
                            list.addAll(data);
                            mvpView.onLoadMoreComplete(list);
                        } else {
                            list.clear();
                            list.addAll(data);
                            mvpView.addData(list);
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
