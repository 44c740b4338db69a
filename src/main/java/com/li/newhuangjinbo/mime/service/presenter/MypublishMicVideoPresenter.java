/*
 * Pages through the user's published short videos and sends type-based updates for chosen ids,
 * reporting each result to a PublishMicVideoView. Page replies use the same flag-driven routing as
 * the live list, but the page handler never reads errCode, so an error reply is routed like data.
 * updateMicvideo hands the caller's list and operation type back to the view only after errCode 0.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mime.service.api.ApiService;
import com.li.newhuangjinbo.mime.service.entity.MyMicViewBean;
import com.li.newhuangjinbo.mime.service.entity.PublishBean;
import com.li.newhuangjinbo.mime.service.entity.UpdateMicvideoBean;
import com.li.newhuangjinbo.mime.service.view.PublishMicVideoView;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;

import java.util.List;

public class MypublishMicVideoPresenter extends BasePresenter<PublishMicVideoView> {
    public MypublishMicVideoPresenter(PublishMicVideoView mvpView) {
        attachView(mvpView);
    }
    public void getMyMicView(String token, long userId, int pageNo, int pageSize, boolean isrefresh, boolean isLoadMore) {
        addSubscription(ApiClient.retrofit().create(ApiService.class).getMyMicView(token, userId, pageNo, pageSize), new ApiCallback<MyMicViewBean>() {
            @Override
            public void onSuccess(MyMicViewBean model) {
                // Refresh and load-more only need a non-null model, and its data may still be null
                // or empty when passed on. Only a first load, with both flags false, checks data
                // for null or size 0 before choosing showEmptyView over onSuccess.
                if (isrefresh&&model!=null) {
                    mvpView.onRefreshComplete(model);
                }
                if (isLoadMore&&model!=null) {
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
            }
            @Override
            public void OnError(String error) {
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
    public void updateMicvideo(String token, int type,String ids,List<PublishBean> beanList,int operationType){
        addSubscription(ApiClient.retrofit().create(ApiService.class).updateMicvideo(token,type,ids),new ApiCallback<UpdateMicvideoBean>() {
            @Override
            public void onSuccess(UpdateMicvideoBean bean) {
                // A null bean and a non-zero errCode both show the same fixed message, and
                // updateMicvideo on the view is not called. beanList and operationType are never
                // sent to the server.
                if(bean!=null&&bean.getErrCode()==0){
                    mvpView.updateMicvideo(beanList,operationType);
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
