/*
 * Loads a user's published items and changes the status of selected ones for PublishMediaShowView.
 * userPublish takes no refresh or load-more flags and delivers each accepted page through
 * getDramaList. updateDrama sends status and ids, and on errCode 0 echoes the ids and
 * operationType back to the view's updateDrama.
 */
package com.li.newhuangjinbo.views.mine.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.entity.UserPublishBean;
import com.li.newhuangjinbo.mime.service.api.ApiService;
import com.li.newhuangjinbo.mime.service.entity.UpdateMicvideoBean;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.views.mine.presenter.iview.PublishMediaShowView;

public class PublishMediaShowPresenter extends BasePresenter<PublishMediaShowView> {

    public PublishMediaShowPresenter(PublishMediaShowView view) {
        attachView(view);
    }

    public void userPublish(String token, String type, long userId, long myUserId, int pageNo, int pageSize) {
        // pageSize goes before pageNo. The list reaches getDramaList only when errCode is 0.
        addSubscription( ApiClient.retrofit().create( ApiService.class ).userPublish(token, type, userId, myUserId, pageSize, pageNo),
                new ApiCallback<UserPublishBean>() {
                    @Override
                    public void onSuccess(UserPublishBean model) {
                        // A reply that is null or has a non-zero errCode sends the literal text
                        // "model" to onError, not the server's message.
                        if( model!= null && model.getErrCode()==0 ) {
                            mvpView.getDramaList(model);
                        }else {
                            mvpView.onError("model");
                        }
                    }

                    @Override
                    public void OnError(String errorMsg) {
                        mvpView.onError( "无法连接服务，请稍后重试" );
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

    public void updateDrama(String token, final int stat, final String hasUploadFileIds, final int operationType) {
        // The server receives token, stat and the id string. operationType is kept only in the
        // closure for the success callback.
        addSubscription( ApiClient.retrofit().create( ApiService.class ).updateDrama(token, stat, hasUploadFileIds),
                new ApiCallback<UpdateMicvideoBean>() {
                    @Override
                    public void onSuccess(UpdateMicvideoBean model) {
                        // The else branch has no braces, so only the single onError call belongs
                        // to it.
                        if( model!=null && model.getErrCode() == 0 ){
                            mvpView.updateDrama(hasUploadFileIds,operationType);
                        }else
                            mvpView.onError( "无法连接服务，请稍后重试" );
                    }

                    @Override
                    public void OnError(String errorMsg) {
                        // Server-side failures and unusable replies share this fixed message,
                        // while onNetError uses a different one.
                        mvpView.onError( "无法连接服务，请稍后重试" );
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
}
