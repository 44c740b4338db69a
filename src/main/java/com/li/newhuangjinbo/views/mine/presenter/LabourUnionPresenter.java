/*
 * Fetches the user's guild record through the myGuild endpoint and reports it to ILabourUnionView.
 * On success the view always receives a GulidBean, real or empty, and every failure reaches it as
 * one fixed message.
 */
package com.li.newhuangjinbo.views.mine.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.entity.GulidBean;
import com.li.newhuangjinbo.mime.service.api.ApiService;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.views.mine.presenter.iview.ILabourUnionView;

public class LabourUnionPresenter extends BasePresenter<ILabourUnionView> {

    public LabourUnionPresenter(ILabourUnionView view) {
        attachView(view);
    }

    public void loadMsg(long userId, String token) {
        addSubscription(ApiClient.retrofit().create(ApiService.class).myGuild(userId, token), new ApiCallback<GulidBean>() {
            @Override
            public void onSuccess(GulidBean model) {
                // A reply is passed on only when it is non-null, has errCode 0 and carries data.
                // Anything else is replaced by a new empty GulidBean, so onLoadComplete is never
                // handed null.
                if (model != null && model.getErrCode() == 0 && model.getData() != null) {
                    mvpView.onLoadComplete(model);
                } else {
                    mvpView.onLoadComplete(new GulidBean());
                }
            }

            @Override
            public void OnError(String errorMsg) {
                mvpView.onError("网络出错了");
            }


            @Override
            public void onNetError(String errorMsg) {
                mvpView.onError("网络出错了");
            }

            @Override
            public void onFinish() {

            }
        });

    }
}
