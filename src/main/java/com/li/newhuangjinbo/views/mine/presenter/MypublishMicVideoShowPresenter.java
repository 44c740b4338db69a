/*
 * Loads a user's published items and changes the status of selected ones, passing results to
 * PublishMicVideoShowView. userPublish reports every accepted page through onRefreshComplete, and
 * errors through onError with a message that depends on the kind of failure. updateMicvideo sends
 * the status and file ids. It returns those ids and operationType to the view only once the server
 * answers with errCode 0.
 */
package com.li.newhuangjinbo.views.mine.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.entity.UserPublishBean;
import com.li.newhuangjinbo.mime.service.api.ApiService;
import com.li.newhuangjinbo.mime.service.entity.UpdateMicvideoBean;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.views.mine.presenter.iview.PublishMicVideoShowView;

public class MypublishMicVideoShowPresenter extends BasePresenter<PublishMicVideoShowView> {

    public MypublishMicVideoShowPresenter(PublishMicVideoShowView view) {
        attachView(view);
    }

    public void userPublish(String token, String type, long userId, long myUserId, int pageNo, int pageSize,
                            boolean isRefresh, boolean isLoadMore) {
        // pageSize goes before pageNo. A non-null reply with errCode 0 is handed to onRefreshComplete,
        // and the refresh and load-more flags are not read.
        addSubscription(ApiClient.retrofit().create(ApiService.class).userPublish( token, type, userId, myUserId, pageSize, pageNo ),
                new ApiCallback<UserPublishBean>() {
                    @Override
                    public void onSuccess(UserPublishBean model) {
                        // There are three outcomes. errCode 0 goes to onRefreshComplete, another
                        // code gives a fixed message, and a null reply calls onError with an empty
                        // string.
                        if( model != null && model.getErrCode() == 0 ){
                            mvpView.onRefreshComplete(model);
                        }else if( model != null ){
                            mvpView.onError( "无法连接服务，请稍后重试" );
                        }else{
                            mvpView.onError("");
                        }
                    }

                    @Override
                    public void OnError(String errorMsg) {
                        // Unlike the other failure paths here, this passes the callback's own
                        // message through unchanged.
                        mvpView.onError(errorMsg);
                    }

                    @Override
                    public void onNetError(String errorMsg) {
                        mvpView.onError("网络出错了");
                    }

                    @Override
                    public void onFinish() {

                    }
                } );
    }

    /**
     * hasUploadFileIds is sent as a single string. operationType is not sent; it only travels in
     * the closure and is echoed back to the view's updateMicvideo.
     */
    public void updateMicvideo(String token,final int stat, final String hasUploadFileIds, final int operationType) {
        addSubscription( ApiClient.retrofit().create( ApiService.class ).updateMicvideo(token,stat,hasUploadFileIds),
                new ApiCallback<UpdateMicvideoBean>() {
                    @Override
                    public void onSuccess(UpdateMicvideoBean model) {
                        if( model!=null && model.getErrCode() == 0 ){
                            mvpView.updateMicvideo(hasUploadFileIds,operationType);
                        }else{
                            mvpView.onError( "无法连接服务，请稍后重试" );
                        }
                    }

                    @Override
                    public void OnError(String errorMsg) {
                        mvpView.onError( "无法连接服务，请稍后重试" );
                    }

                    @Override
                    public void onNetError(String errorMsg) {
                        // A network failure gets its own fixed message, separate from the one used
                        // for server errors and unusable replies.
                        mvpView.onError("网络出错了");
                    }

                    @Override
                    public void onFinish() {

                    }
                } );
    }
}
