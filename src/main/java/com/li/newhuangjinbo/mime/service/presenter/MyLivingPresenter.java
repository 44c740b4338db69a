/*
 * Loads the user's published live entries page by page and sends type-based updates for chosen
 * ids, turning each server reply into calls on a MyLivingView. Both requests are built from
 * ApiClient.retrofit() and registered through addSubscription from BasePresenter. The view
 * attached in the constructor receives every outcome. In getMyPublishLive the two flags pick which
 * view callback a good page goes to.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mime.service.api.ApiService;
import com.li.newhuangjinbo.mime.service.entity.MyPublishBean;
import com.li.newhuangjinbo.mime.service.entity.PublishBean;
import com.li.newhuangjinbo.mime.service.entity.UpdateMicvideoBean;
import com.li.newhuangjinbo.mime.service.view.MyLivingView;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;

import java.util.List;

public class MyLivingPresenter extends BasePresenter<MyLivingView> {
    public MyLivingPresenter(MyLivingView mvpView) {
        attachView(mvpView);
    }

    /**
     * isrefresh and isLoadMore pick the target. Neither flag means a first load, which may show
     * the empty view, while either one routes data to onRefreshComplete or onLoadMore. If both are
     * true, a good page reaches both callbacks.
     */
    public void getMyPublishLive(String token, long userId, int pageNo, int pageSize, boolean isrefresh, boolean isLoadMore) {
        addSubscription(ApiClient.retrofit().create(ApiService.class).getMyPublishLive(token, userId, pageNo, pageSize), new ApiCallback<MyPublishBean>() {
            @Override
            public void onSuccess(MyPublishBean model) {
                // A null reply counts as empty on a first load, but as a failure with a fixed
                // message during refresh or load-more.
                if (model == null) {
                    if (!(isrefresh || isLoadMore)) {
                        mvpView.showEmptyView();
                    } else {
                        mvpView.onError("请求失败");
                    }
                    return;
                }
                if (model.getErrCode() == 0) {
                    // A non-null but empty list still goes to onRefreshComplete or onLoadMore.
                    // Only the first-load branch below turns size 0 into the empty view.
                    if (isrefresh&&model.getData()!=null) {
                        mvpView.onRefreshComplete(model);
                    }
                    if (isLoadMore&&model.getData()!=null) {
                        mvpView.onLoadMore(model);
                    }
                    if (!(isrefresh || isLoadMore)) {
                        if (model == null || model.getData() == null) {
                            mvpView.showEmptyView();
                        }else{
                            if(model.getData().size()==0){
                                mvpView.showEmptyView();
                            }else{
                                mvpView.onSuccess(model);
                            }
                        }
                    }
                } else {
                    // A non-zero errCode calls showEmptyView and shows the server's errMsg
                    // whatever the flags, so a failed load-more also calls showEmptyView.
                    mvpView.showEmptyView();
                    mvpView.onError(model.getErrMsg());
                }
            }
            @Override
            public void OnError(String error) {
                // Both failure paths report the same fixed message before showing the empty view,
                // on every kind of load.
                mvpView.onError("请求失败");
                mvpView.showEmptyView();
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onNetError(String error) {
                mvpView.onError("请求失败");
                mvpView.showEmptyView();
            }
        });

    }
    /**
     * beanList and operationType are never sent. They go back to the view only after errCode 0, so
     * the local list changes only once the server accepts type for ids.
     */
    public void updateLiving(String token, int type,String ids,List<PublishBean> beanList,int operationType) {
        addSubscription(ApiClient.retrofit().create(ApiService.class).updateLiving(token, type,ids),new ApiCallback<UpdateMicvideoBean>() {
            @Override
            public void onSuccess(UpdateMicvideoBean bean) {
                // A null bean and a non-zero errCode both give the same fixed message, and
                // updateLiving on the view is not called. Only onNetError uses a different text.
                if(bean!=null&&bean.getErrCode()==0){
                    mvpView.updateLiving(beanList,operationType);
                }else{
                    mvpView.onError("无法连接服务，请稍后重试");
                }
            }

            @Override
            public void OnError(String error) {
                mvpView.onError("无法连接服务，请稍后重试");
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onNetError(String error) {
                mvpView.onError("网络出错了");
            }
        });

    }
}
