/*
 * Loads a user's published items page by page and changes the status of chosen items, reporting
 * each outcome to MyLivingShowView. userPublish routes a reply to a refresh, load-more or
 * first-load callback according to two flags from the caller, so the caller decides which list
 * operation the reply completes. updateLiving sends a status and an id string. On success it hands
 * the same ids and operationType back for the view to apply to its own list.
 */
package com.li.newhuangjinbo.views.mine.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.entity.UserPublishBean;
import com.li.newhuangjinbo.mime.service.api.ApiService;
import com.li.newhuangjinbo.mime.service.entity.PublishBean;
import com.li.newhuangjinbo.mime.service.entity.UpdateMicvideoBean;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.views.mine.presenter.iview.MyLivingShowView;

import java.util.List;

public class MyLivingShowPresenter extends BasePresenter<MyLivingShowView> {

    public MyLivingShowPresenter(MyLivingShowView view) {
        attachView(view);
    }

    public void userPublish(String token, String type, long userId, long myUserId, int pageNo, int pageSize,
                            boolean isrefresh, boolean isLoadMore) {
        // pageSize is sent before pageNo, the reverse of this method's parameter order.
        addSubscription(ApiClient.retrofit().create(ApiService.class).userPublish( token, type, userId, myUserId, pageSize, pageNo ),
                new ApiCallback<UserPublishBean>() {
                    @Override
                    public void onSuccess(UserPublishBean model) {
                        // With errCode 0 the two flags are checked independently. Both true fires
                        // both callbacks, and both false calls onSuccess even when data is null.
                        // For example, isrefresh true with isLoadMore false and null data fires
                        // nothing at all.
                        if(model.getErrCode() == 0) {
                            if (isrefresh && model.getData() != null) {
                                mvpView.onRefreshComplete(model);
                            }
                            if (isLoadMore && model.getData() != null) {
                                mvpView.onLoadMore(model);
                            }
                            if(!isrefresh && !isLoadMore) {
                                mvpView.onSuccess(model);
                            }
                        } else {
                            mvpView.onError(model.getErrMsg());
                        }
                    }

                    // A failed request shows a fixed message and also asks the view to show its
                    // empty state, in that order.
                    @Override
                    public void OnError(String errorMsg) {
                        mvpView.onError( "请求失败" );
                        mvpView.showEmptyView();
                    }

                    @Override
                    public void onNetError(String errorMsg) {
                        mvpView.onError("请求失败");
                        mvpView.showEmptyView();
                    }

                    @Override
                    public void onFinish() {

                    }
                } );
    }

    public void updateLiving(String token, final int stat, final String ids, final List<PublishBean> commentRoot,
                             final int operationType) {
        // Only token, stat and ids reach the server. operationType stays in the closure and is
        // returned to the view when the reply has errCode 0.
        addSubscription( ApiClient.retrofit().create( ApiService.class ).updateLiving(token, stat, ids),
                new ApiCallback<UpdateMicvideoBean>() {
                    @Override
                    public void onSuccess(UpdateMicvideoBean model) {
                        if( model!= null && model.getErrCode()==0){
                            mvpView.updateLiving( ids, operationType );
                        }else {
                            mvpView.onError( "无法连接服务，请稍后重试" );
                        }
                    }

                    @Override
                    public void OnError(String errorMsg) {
                        mvpView.onError( "无法连接服务，请稍后重试" );
                    }

                    // Network failures get a different fixed message from server errors and
                    // unusable replies.
                    @Override
                    public void onNetError(String errorMsg) {
                        mvpView.onError("网络出错了");
                    }

                    @Override
                    public void onFinish() {

                    }
                } );

    }
}
