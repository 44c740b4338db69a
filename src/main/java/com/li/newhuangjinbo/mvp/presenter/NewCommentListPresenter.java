/*
 * Loads pages of comments and replies on the user's works, with token and user id taken from
 * UiUtils. A single list field carries the rows across calls. A refresh or a plain first load
 * replaces it with the page just received, a load-more appends to it, and in every case the whole
 * list goes to the view. A network error switches the view to its error view.
 */
package com.li.newhuangjinbo.mvp.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.INewCommentList;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.NewCommentList;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的作品收到的评论与回复；刷新替换保存的列表，加载更多追加
 */
public class NewCommentListPresenter extends BasePresenter<INewCommentList> {
    /**
     * Holds every row loaded since the last refresh or first load; after a replace it is the very
     * list object taken from the response.
     */
    private List<NewCommentList.DataBean> list = new ArrayList<>();

    public NewCommentListPresenter(INewCommentList view) {
        super();
        attachView(view);
    }

    public void getCommentList(int pageNo, int pageSize, final boolean isRefresh, final boolean isLoadMore) {
        addSubscription(ApiClient.retrofit().create(ApiService.class).commentList(UiUtils.getToken(), UiUtils.getUserId(), pageNo, pageSize),
                new ApiMyCallBack<NewCommentList>() {
                    @Override
                    public void onSuccess(NewCommentList model) {
                        // A missing data array becomes an empty list, so a load-more appends
                        // nothing and a refresh shows an empty list instead of failing on null.
                        List<NewCommentList.DataBean> data = model.getData() == null ? new ArrayList<NewCommentList.DataBean>() : model.getData();
                        // isRefresh is checked first, so a call with both flags true acts as a
                        // refresh. Example with pageSize 10: a refresh stores 10 rows, a load-more
                        // of page 2 adds 10 more, and afterLoadMore receives all 20.
                        if (isRefresh) {
                            list = data;
                            mvpView.afterRefresh(list);
                        } else if (isLoadMore) {
                            list.addAll(data);
                            mvpView.afterLoadMore(list);
                        } else {
                            list = data;
                            mvpView.afterGetData(list);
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
