/*
 * Loads two paged lists for the attention page: followed anchors through getAttention2 and
 * recommended live anchors through getRecommendAttention. Each has its own list field. The two
 * flags choose between replacing that list (refresh or first load) and appending a page (load
 * more). In every case the view receives the whole accumulated list through the method for that
 * case. A null reply payload counts as an empty page, and network errors show the error view.
 */
package com.li.newhuangjinbo.mvp.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.IActAttention;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.AttenLiveBean;
import com.li.newhuangjinbo.mvp.moudle.NewAttentionBean;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我关注的主播；没有关注时改为推荐主播。刷新替换保存的列表，加载更多追加后整表交给页面
 */
public class ActAttentionPresenter extends BasePresenter<IActAttention> {
    /**
     * Shared across calls: load more appends to whatever the last refresh or first load stored
     * here, so one of those must come first for the pages to line up.
     */
    private ArrayList<NewAttentionBean.Attention> attentionList = new ArrayList<>();
    private List<AttenLiveBean.DataBean.LivingBean> livingList = new ArrayList<>();

    public ActAttentionPresenter(IActAttention view) {
        super();
        attachView(view);
    }

    /**
     * This method takes pageSize before pageNum and passes them in that order, while
     * getRecommendAttention takes them the other way round.
     */
    public void getAttention2(int pageSize, int pageNum, final boolean isRefresh, final boolean isLoadMore) {
        addSubscription(ApiClient.retrofit().create(ApiService.class).getAttention2(UiUtils.getToken(), UiUtils.getUserId(), pageSize, pageNum),
                new ApiMyCallBack<NewAttentionBean>() {
                    @Override
                    public void onSuccess(NewAttentionBean model) {
                        // A null data becomes an empty list, so load more adds nothing and refresh
                        // empties the view's list instead of failing; for example, refresh returns
                        // 10 anchors, load more returns 5, and afterAttenLoadMore then receives
                        // all 15.
                        ArrayList<NewAttentionBean.Attention> data = model.data == null ? new ArrayList<NewAttentionBean.Attention>() : model.data;
                        if (isRefresh) {
                            // Keeps the reply's own list object rather than a copy, so later
                            // appends change the same object the view was given.
                            attentionList = data;
                            mvpView.afterAttenRefresh(attentionList);
                        } else if (isLoadMore) {
                            attentionList.addAll(data);
                            mvpView.afterAttenLoadMore(attentionList);
                        } else {
                            attentionList = data;
                            mvpView.addAttenData(attentionList);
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

    public void getRecommendAttention(String token, long userId, int pageNum, int pageSize, final boolean isRefresh, final boolean isLoadMore) {
        addSubscription(ApiClient.retrofit().create(ApiService.class).recommendAttention(token, userId, pageNum, pageSize),
                new ApiMyCallBack<AttenLiveBean>() {
                    @Override
                    public void onSuccess(AttenLiveBean model) {
                        // Reads data.living; a null at either level counts as an empty page, as in
                        // getAttention2.
                        List<AttenLiveBean.DataBean.LivingBean> data = model.getData() == null || model.getData().getLiving() == null
                                ? new ArrayList<AttenLiveBean.DataBean.LivingBean>() : model.getData().getLiving();
                        if (isRefresh) {
                            livingList = data;
                            mvpView.afterRefresh(livingList);
                        } else if (isLoadMore) {
                            // Appends in place, so afterLoadMore gets the list from the previous
                            // call, now longer.
                            livingList.addAll(data);
                            mvpView.afterLoadMore(livingList);
                        } else {
                            livingList = data;
                            mvpView.addData(livingList);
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
