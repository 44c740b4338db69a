/*
 * Backs a screen that lists every reply under one comment: it pages the replies, posts a new
 * reply, likes or unlikes a reply, and deletes one. showAllReply keeps the loaded replies in a
 * field. A refresh replaces them, a load-more appends to them, and a first load stores them while
 * handing the whole bean to the view. The other calls report their outcome through an
 * ISeeAllComment callback, except an already-liked reply, which gets a toast. showAllReply is the
 * only call that reacts to a network error, by showing the error view.
 */
package com.li.newhuangjinbo.mvp.presenter;

import android.widget.Toast;

import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.ISeeAllComment;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import com.li.newhuangjinbo.mvp.moudle.ShowAllReplyBean;
import com.li.newhuangjinbo.mvp.ui.activity.ActSeeAllComment;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.UiUtils;

import java.util.List;

public class SeeAllCommentPresenter extends BasePresenter<ISeeAllComment> {
    /**
     * Replies currently held. A refresh or a first load sets it, so one of those must run before a
     * load-more has a list to append to.
     */
    private List<ShowAllReplyBean.DataBean> list;
    public SeeAllCommentPresenter(ActSeeAllComment actSeeAllComment) {
        attachView(actSeeAllComment);
    }

    /**
     * pageNum and pageSize go to the request after the two ids, in that order.
     */
    public void showAllReply(String token, int pageNum, int pageSize, long reply_user_id, long reply_id, final boolean isRefresh, final boolean isLoadMore) {
        ApiService apiService= ApiClient.retrofit().create(ApiService.class);
        addSubscription(apiService.showAllReply(token,reply_user_id,reply_id,pageNum,pageSize),
                new ApiMyCallBack<ShowAllReplyBean>() {
                    @Override
                    public void onSuccess(ShowAllReplyBean bean) {
                        // Each flag is checked on its own. With both flags false, the page is
                        // stored and the whole bean, not just the list, goes to addData.
                        if (isRefresh){
                            list=bean.getData();
                            mvpView.refreshComplete(list);
                        }
                        if (isLoadMore){
                            // Appends in place and passes that same list, e.g. 10 held plus 10
                            // received gives 20.
                            list.addAll(bean.getData());
                            mvpView.loadMoreComplete(list);
                        }
                        if (!isRefresh&&!isLoadMore){
                                list=bean.getData();
                                mvpView.addData(bean);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String msg) {
                        // This is the only handler in this class that updates the view on a
                        // network error.
                        mvpView.showErrorView();
                    }
                });
    }

    public void pushApplyVisionComment(String token, long user_id, long reply_id, String content) {
        ApiService apiService= ApiClient.retrofit().create(ApiService.class);
        addSubscription(apiService.pushApplyComment(token,user_id,reply_id,content),
                new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        // A non-null bean with errCode 5 sends the server's message to onError.
                        // Anything else, including a null bean, counts as posted and calls
                        // afterPushReply.
                        if (bean!=null&&5==bean.errCode){
                            mvpView.onError(bean.getErrMsg());
                        }else {
                            mvpView.afterPushReply();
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

    public void loveComment(String token, long user_id, long reply_id) {
        ApiService apiService= ApiClient.retrofit().create(ApiService.class);
        addSubscription(apiService.loveVisionComment(token,user_id,reply_id),
                new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        // Only an errMsg exactly equal to this text is toasted through the
                        // application context. Any other message, whatever its errCode, calls
                        // loveComment on the view.
                        if (bean.errMsg.equals("您已经点过赞")){
                            Toast.makeText(GoldLivingApp.getContext(),bean.errMsg,Toast.LENGTH_SHORT).show();
                        }else {
                            mvpView.loveComment();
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

    public void cancleLoveComment(String token, long user_id, long reply_id) {
        ApiService apiService= ApiClient.retrofit().create(ApiService.class);
        addSubscription(apiService.cancleLoveComment(token,user_id,reply_id),
                new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // The view is called for any response body; errCode is not read.
                        mvpView.cancleLoveComment();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String msg) {

                    }
                });
    }

    public void writeBackDelete(String id) {
        ApiService apiService= ApiClient.retrofit().create(ApiService.class);
        // Unlike the other calls here, this one reads the token and user id from UiUtils, with the
        // reply id first. The whole bean goes to deleteSuccess.
        addSubscription(apiService.writeBackDelete(id, UiUtils.getToken(), UiUtils.getUserId()),
                new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        mvpView.deleteSuccess(baseBean);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String msg) {

                    }
                });
    }
}
