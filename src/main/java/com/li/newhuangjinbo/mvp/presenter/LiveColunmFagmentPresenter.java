/*
 * Presenter for the live column that requests pages from the passwordList endpoint and logs each
 * callback under the htt tag. It keeps one list object for the presenter's whole lifetime and
 * refills it on every refresh.
 */
package com.li.newhuangjinbo.mvp.presenter;

import android.util.Log;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.ILiveColunmFragment;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.HotLiveBean;
import com.li.newhuangjinbo.mvp.ui.fragment.LiveColunmFragment;
import com.li.newhuangjinbo.net.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class LiveColunmFagmentPresenter extends BasePresenter<ILiveColunmFragment> {

    /**
     * Created once and never reassigned, so the view receives the same object after every refresh.
     */
    private List<HotLiveBean.DataBean.ListBean> list = new ArrayList<>();

    public LiveColunmFagmentPresenter(LiveColunmFragment fragment) {
        attachView(fragment);
    }

    /**
     * isLoadMore comes before isRefresh here, unlike the sibling presenters, and pageSize is
     * forwarded before pageNo.
     */
    public void getDataFromNet(int pageSize,int pageNo,String token,final boolean isLoadMore,final boolean isRefresh,long userId){
        addSubscription((ApiClient.retrofit().create(ApiService.class)).passwordList(token,pageSize, pageNo, userId), new ApiMyCallBack<HotLiveBean>() {

            @Override
            public void onSuccess(HotLiveBean model) {
                Log.e("htt", "请求加密成功");
                HotLiveBean.DataBean data = model.getData();
                if (isRefresh){
                    list.clear();
                    list.addAll(data.getList());
                    mvpView.refreshComplete(list);
                }
                if (isLoadMore){
                    // Load more passes only the new page and leaves list unchanged.
                    mvpView.loadMoreComplete(data.getList());
                }
                if (!isLoadMore && !isRefresh){
                    // On first load a response without data is skipped, so the view gets nothing.
                    if ( model.getData() != null){
                        mvpView.addData(model);
                    }

                }
            }
            @Override
            public void onFinish() {
                Log.e("htt", "请求加密结束");

            }
            @Override
            public void onNetError(String msg) {
                Log.e("htt", "请求加密错误");

            }
        });
    }
}
