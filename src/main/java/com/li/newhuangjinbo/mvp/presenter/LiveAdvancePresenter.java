/*
 * Presenter for the live-advance list that loads one page per call with the given token and the
 * current user id and reports it to the view. It keeps the list it last delivered so that a
 * load-more page can be appended to it.
 */
package com.li.newhuangjinbo.mvp.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.ILiveAdvance;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.LiveAdavanceBean;
import com.li.newhuangjinbo.mvp.ui.fragment.SquareLiveAdavanceFragment;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.UiUtils;

import java.util.List;

public class LiveAdvancePresenter extends BasePresenter<ILiveAdvance> {

    /**
     * Last list given to the view; a refresh or first load swaps in the server's list, and load
     * more appends to that same object.
     */
    private List<LiveAdavanceBean.DataBean> data;

    public LiveAdvancePresenter(SquareLiveAdavanceFragment fragment) {
        attachView(fragment);
    }

    /**
     * pageSize is forwarded before pageNo. isRefresh leads to refreshComplete, isLoadMore to
     * loadMoreComplete with the combined list, and neither flag to addData.
     */
    public void getDataFromNet(String token,int pageNo,int pageSize,boolean isRefresh,boolean isLoadMore){
        addSubscription((ApiClient.retrofit().create(ApiService.class)).liveAdavance(token,UiUtils.getUserId(),pageSize,pageNo), new ApiMyCallBack<LiveAdavanceBean>() {


            @Override
            public void onSuccess(LiveAdavanceBean model) {
                if (isRefresh){
                    data = model.getData();
                    mvpView.refreshComplete(data);
                }
                if (isLoadMore){
                    data.addAll(model.getData());
                    mvpView.loadMoreComplete(data);
                }
                if (!isLoadMore && !isRefresh){
                    data = model.getData();
                    mvpView.addData(data);
                }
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
