/*
 * Loads and changes the replies under one drama comment for the see-all-comments screen.
 * getDataFromNet and notifyData fetch reply pages into the shared list. The like, unlike, reply
 * and delete actions each send one request and report the outcome to the view. Every request
 * except the like goes through addSubscription. List loads report network errors with
 * showErrorView, and actions report them with onError.
 */
package com.li.newhuangjinbo.mvp.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.ISeeAllDramaComment;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import com.li.newhuangjinbo.mvp.moudle.DramaReplyBean;
import com.li.newhuangjinbo.mvp.ui.activity.ActSeeAllDramaComment;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.UiUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DramaCommentPresenter extends BasePresenter<ISeeAllDramaComment> {
    /**
     * Package-private, and null until a refresh, a first load or notifyData succeeds, so a
     * load-more needs one of those first.
     */
    List<DramaReplyBean.DataBean> list;
    public DramaCommentPresenter(ActSeeAllDramaComment actSeeAllDramaComment) {
        attachView(actSeeAllDramaComment);
    }

    public void getDataFromNet(String token, long user_id, long comment_id, int page, int limit, final boolean isRefresh, final boolean isLoad_more) {
        addSubscription(ApiClient.retrofit().create(ApiService.class).commentReplayList(token, user_id, comment_id, page, limit), new ApiMyCallBack<DramaReplyBean>() {

            @Override
            public void onSuccess(DramaReplyBean dramaReplyBean) {

                if (isRefresh) {
                    list  =dramaReplyBean.getData();
                    mvpView.refreshComplete(list);
                }
                // Appends the new page and gives the view the whole combined list.
                if (isLoad_more) {
                    list.addAll(dramaReplyBean.getData());
                    mvpView.loadMoreComplete(list);
                }
                // A first load has no empty branch: an empty page goes to addData as an empty
                // list.
                if (!isRefresh && !isLoad_more) {
                    list = dramaReplyBean.getData();
                    mvpView.addData(list);
                }
            }

            @Override
            public void onNetError(String error) {
                mvpView.showErrorView();
            }

            @Override
            public void onFinish() {

            }


        });

    }

    /**
     * Keeps the fetched page as the current list and hands it to the view, so a later
     * load-more appends to the refreshed list.
     */
    public void notifyData(String token, long user_id, long comment_id, int page, int limit) {
        addSubscription(ApiClient.retrofit().create(ApiService.class).commentReplayList(token, user_id, comment_id, page, limit), new ApiMyCallBack<DramaReplyBean>() {
            @Override
            public void onSuccess(DramaReplyBean replyBean) {
                list = replyBean.getData();
                mvpView.notifyData(list);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onNetError(String error) {
                mvpView.showErrorView();
            }
        });


    }

    public void loveDramaComment(String token,long user_id,long comment_id){
        // Subscribed directly instead of through addSubscription: network work runs on the io
        // scheduler and callbacks run on the Android main thread.
        ApiClient.retrofit().create(ApiService.class).loveDramaComment(token, user_id, comment_id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Any successful response triggers loveComment; errCode is not checked.
                        mvpView.loveComment();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String error) {
                        mvpView.onError(error);
                    }
                });
    }
    /**
     * The view's cancel callback runs on any successful response, and network errors go to the
     * view's onError.
     */
    public void cancleComment(String token,long user_id,long comment_id){
        addSubscription(ApiClient.retrofit().create(ApiService.class).loveCancleDramaComment(token, user_id, comment_id), new ApiMyCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                mvpView.cancleLoveComment();
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onNetError(String error) {
                mvpView.onError(error);
            }
        });
    }

    public void toReplay(String token, long user_id, long comment_id, String reply) {
        addSubscription(ApiClient.retrofit().create(ApiService.class).dramaCommentReply(token, user_id, comment_id, reply), new ApiMyCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // A reply counts as done only when errCode is 0. For any other code, such as 1,
                // the server's errMsg goes to onError.
                if (baseBean.getErrCode()==0){
                    mvpView.afterReply();
                } else {
                    mvpView.onError(baseBean.errMsg);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onNetError(String error) {
                mvpView.onError(error);

            }
        });






    }

    public void writeBackDeleteVideo(String dramaCommentId) {
        // The comment id is a String and is sent first, with token and user id from UiUtils. The
        // whole response goes to deleteSuccess without an errCode check.
        addSubscription(ApiClient.retrofit().create(ApiService.class).writeBackDeleteVideo(dramaCommentId, UiUtils.getToken(), UiUtils.getUserId()), new ApiMyCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                mvpView.deleteSuccess(baseBean);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onNetError(String error) {
                mvpView.onError(error);
            }
        });


    }
}
