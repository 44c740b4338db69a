/*
 * Feeds the message centre two counts: the like and comment numbers from the server through
 * getNumber, and the private message unread total from RongIMClient through getMessageNumber. The
 * two calls are independent and keep no state.
 */
package com.li.newhuangjinbo.mvp.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.IActNews;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.CommentLoveNumber;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.UiUtils;

import io.rong.imlib.RongIMClient;

/**
 * 消息中心：点赞数、评论数来自服务端，私信未读数来自融云
 */
public class ActNewsPresenter extends BasePresenter<IActNews> {

    public ActNewsPresenter(IActNews view) {
        super();
        attachView(view);
    }

    public void getCommentNumber() {
        addSubscription(ApiClient.retrofit().create(ApiService.class).commentNumber(UiUtils.getToken(), UiUtils.getUserId()),
                new ApiMyCallBack<CommentLoveNumber>() {
                    @Override
                    public void onSuccess(CommentLoveNumber model) {
                        // A reply without data is dropped, and onNetError is empty, so on either
                        // failure the view is not called at all.
                        if (model.getData() != null) {
                            mvpView.getNumber(model);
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

    public void checkUnreadMessageCount() {
        RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                // A null count and any ErrorCode both report 0, so this method always hands the
                // view a number.
                mvpView.getMessageNumber(count == null ? 0 : count);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                mvpView.getMessageNumber(0);
            }
        });
    }
}
