/*
 * Pages through the likes the user's works received, with token and user id from UiUtils. An
 * ArrayList field keeps the rows across calls: refresh and first load replace it with the page
 * received, load-more appends, and the full list goes to the view each time. A network failure
 * shows the error view.
 */
package com.li.newhuangjinbo.mvp.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.INewsLove;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.NewLoveListBean;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.UiUtils;

import java.util.ArrayList;

/**
 * 我的作品收到的赞；刷新替换保存的列表，加载更多追加
 */
public class NewsLovePresenter extends BasePresenter<INewsLove> {
    /**
     * Typed as ArrayList because the bean's data field is an ArrayList and is stored directly
     * after a replace.
     */
    private ArrayList<NewLoveListBean.NewData> list = new ArrayList<>();

    public NewsLovePresenter(INewsLove view) {
        super();
        attachView(view);
    }

    public void getLoveList(int pageNum, int pageSize, final boolean isRefresh, final boolean isLoadMore) {
        addSubscription(ApiClient.retrofit().create(ApiService.class).loveList(UiUtils.getToken(), UiUtils.getUserId(), pageNum, pageSize),
                new ApiMyCallBack<NewLoveListBean>() {
                    @Override
                    public void onSuccess(NewLoveListBean model) {
                        // Reads the public data field directly; null becomes an empty list, so a
                        // load-more adds nothing.
                        ArrayList<NewLoveListBean.NewData> data = model.data == null ? new ArrayList<NewLoveListBean.NewData>() : model.data;
                        // Refresh takes priority if both flags are true. Example: a first load of
                        // 15 rows followed by a load-more of 15 hands all 30 rows to
                        // afterLoadMore.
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
