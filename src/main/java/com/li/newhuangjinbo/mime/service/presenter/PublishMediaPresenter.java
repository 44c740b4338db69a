/*
 * Loads the user's drama list a page at a time and sends update operations on dramas. Both
 * requests go through BasePresenter's addSubscription. Results reach the PublishMediaView only
 * when the error code is 0. Every other outcome, including a request error, shows the view a fixed
 * message in place of the server's text.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mime.service.api.ApiService;
import com.li.newhuangjinbo.mime.service.entity.MicVedioBean;
import com.li.newhuangjinbo.mime.service.entity.PublishBean;
import com.li.newhuangjinbo.mime.service.entity.UpdateMicvideoBean;
import com.li.newhuangjinbo.mime.service.view.PublishMediaView;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;

import java.util.List;

import rx.Observable;

public class PublishMediaPresenter extends BasePresenter<PublishMediaView> {
    public PublishMediaPresenter(PublishMediaView view) {
        attachView(view);
    }

    /**
     * page and pageSize are passed to getMyDramaList unchanged. The whole MicVedioBean is handed
     * to the view's getDramaList.
     */
    public void getPublishDramaList(String token, long userId, int page, int pageSize) {
        Observable<MicVedioBean> drameList = ApiClient.retrofit().create(ApiService.class).getMyDramaList(token, userId, page, pageSize);
        addSubscription(drameList, new ApiCallback<MicVedioBean>() {
            @Override
            public void onSuccess(MicVedioBean model) {
                if (model != null && model.getErrCode() == 0) {
                    mvpView.getDramaList(model);
                } else {
                    mvpView.onError("model");
                }
            }

            @Override
            public void OnError(String msg) {
                // The callback's msg is dropped. Every failure of this request shows the same
                // fixed prompt, and network failures get their own fixed prompt.
                mvpView.onError("无法连接服务，请稍后重试");
            }

            @Override
            public void onNetError(String msg) {
                mvpView.onError("网络出错了");
            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * 更新剧单信息
     *
     * @param type 操作类型
     * @param ids 剧单ID
     */
    public void updateDrama(String token, int type, String ids, List<PublishBean> beanList, int operationType) {
        // Only the type and ids go to the server. On error code 0, the view gets back the caller's
        // own beanList and operationType, so the local change is applied only after the server
        // accepts it.
        Observable<UpdateMicvideoBean> updateDrama = ApiClient.retrofit().create(ApiService.class).updateDrama(token, type, ids);
        addSubscription(updateDrama, new ApiCallback<UpdateMicvideoBean>() {
            @Override
            public void onSuccess(UpdateMicvideoBean model) {
                if (model != null && model.getErrCode() == 0) {
                    mvpView.updateDrama(beanList,operationType);
                } else {
                    // A null response or a non-zero code shows the same fixed prompt as a request
                    // error, so these cases look alike to the user.
                    mvpView.onError("无法连接服务，请稍后重试");
                }
            }

            @Override
            public void OnError(String msg) {
                mvpView.onError("无法连接服务，请稍后重试");
            }

            @Override
            public void onNetError(String msg) {
                mvpView.onError("网络出错了");
            }

            @Override
            public void onFinish() {

            }
        });

    }
}
