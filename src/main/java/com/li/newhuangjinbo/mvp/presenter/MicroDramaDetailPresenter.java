/*
 * Drives the drama detail screen. It fetches detail and comment pages, toggles like, follow and
 * saved state, posts and deletes comments, and reports shares and play counts. Each method builds
 * a one-off request whose callback forwards the result to a method of the view, which the
 * constructor attaches from the activity. Some methods go through the base class's
 * addSubscription. The cancel-like, save, cancel-save and comment-delete methods instead subscribe
 * directly on the io scheduler and observe on the Android main thread. Most failure callbacks are
 * empty, so on those paths the view hears nothing.
 */
package com.li.newhuangjinbo.mvp.presenter;

import android.widget.Toast;

import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.live.mvp.model.AddFollowBean;
import com.li.newhuangjinbo.mvp.Iview.IMicroDramaDetail;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import com.li.newhuangjinbo.mvp.moudle.DramaDetailBean;
import com.li.newhuangjinbo.mvp.ui.activity.ActMicroDramaDetail;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.UiUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MicroDramaDetailPresenter extends BasePresenter<IMicroDramaDetail> {


    public MicroDramaDetailPresenter(ActMicroDramaDetail microDramaDetail) {
        attachView(microDramaDetail);
    }
    /**
     * iscomment picks the view callback: true hands the response to addCommnetData, false to
     * addData. page is sent to the service as given.
     */
    public void getDataFromNet(String token, long userId, final long dramaId, final int page, final boolean iscomment){

        addSubscription(ApiClient.retrofit().create(ApiService.class).
                DramaDtail(token,userId,dramaId,page),new ApiMyCallBack<DramaDetailBean>(){
            @Override
            public void onSuccess(DramaDetailBean dramaDetailBean) {
                if(iscomment){
                    mvpView. addCommnetData(dramaDetailBean);
                }else{
                    mvpView. addData(dramaDetailBean);
                }
            }
            @Override
            public void onFinish() {
            }

            // A failed fetch passes the error message straight to the view's onError.
            @Override
            public void onNetError(String msg) {
                //获取数据失败
                mvpView.onError(msg);
            }
        });

    }
    public  void loveDrama(String token,long  userId,long dramaId){
    // The progress bar is dismissed whether the like succeeds or fails. Only success calls
    // loveDrama() on the view.
    addSubscription(ApiClient.retrofit().create(ApiService.class).LoveDrama(token, userId, dramaId),
            new ApiMyCallBack<BaseBean>() {
                @Override
                public void onSuccess(BaseBean bean) {
                    //喜欢成功 dismiss Dialog
                    mvpView.dismissProgressBar();
                    mvpView.loveDrama();
                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onNetError(String msg) {
                    //喜欢失败 dismiss Dialog
                    mvpView.dismissProgressBar();

                }
            });
    }
    public void cancleLoveDrama(String token,long  userId,long dramaId) {
        // Cancelling a like subscribes directly instead of through addSubscription. Its callbacks
        // mirror loveDrama: the progress bar is dismissed on both outcomes, and cancleLoveDrama()
        // is called only on success.
        ApiClient.retrofit().create(ApiService.class).LoveCancleDrama(token,userId,dramaId).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        //取消喜欢成功 dismiss Dialog
                        mvpView.dismissProgressBar();
                        mvpView.cancleLoveDrama();

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String msg) {
                        //取消喜欢失败 dismiss Dialog
                        mvpView.dismissProgressBar();

                    }
                });
    }
    /**
     * Following and unfollowing call the same addFollow endpoint of the live ApiService, with
     * authorId before userId. isSubscribe only decides which view method runs afterwards.
     */
    public void attentionOrCancleAttention(String userId, String authorId,boolean isSubscribe) {

        addSubscription(ApiClient.retrofit().create(com.li.newhuangjinbo.live.api.ApiService.class).addFollow(UiUtils.getToken(), authorId, userId), new ApiCallback<AddFollowBean>() {
            @Override
            public void onSuccess(AddFollowBean model) {
                // Error code 2 shows the server's message as a toast and skips both view
                // callbacks. Any other code is handled as success.
                if (model.errCode == 2) {
                    Toast.makeText(GoldLivingApp.getContext(), model.errMsg, Toast.LENGTH_SHORT).show();
                } else {
                    if (isSubscribe) {
                        mvpView.attention();
                    } else {
                        mvpView.cancleAttention();
                    }
                }

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void OnError(String e) {

            }

            @Override
            public void onNetError(String msg) {

            }
        });
    }
    public void addComment(String token, long userId, long dramaId, String strComment){

        addSubscription(ApiClient.retrofit().create(ApiService.class).addDramaComment(UiUtils.getToken(),userId,dramaId,strComment),new ApiMyCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean model) {
                // Error code 5 reports the server's message through onError. Every other response,
                // including a null one, calls afterAddComment.
                if(model!=null&&model.errCode==5){
                    mvpView.onError(model.getErrMsg());
                }else{
                    mvpView.afterAddComment();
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
    /**
     * The service takes partId before dramaId, the reverse of this method's parameter order.
     * Keep the order when editing.
     */
    public void afterShareDrama(int dramaId, int partId) {
        // Every callback here is empty, so the view is never told whether the share was recorded.
        addSubscription(ApiClient.retrofit().create(ApiService.class).afterShareDrama(UiUtils.getToken(), UiUtils.getUserId(), partId, dramaId),
                new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String msg) {

                    }
                });

    }
    public void addPlayTime(int dramaId, int partId) {
        // The last three arguments are fixed literal values. The callback is a raw ApiMyCallBack
        // whose methods are all empty.
        addSubscription(ApiClient.retrofit().create(ApiService.class).addDramaTimes(UiUtils.getToken(), UiUtils.getUserId(), dramaId, partId, 1503387257169L, 1503387257170L, 1L),
                 new ApiMyCallBack() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String msg) {

                    }
                });
    }

    /**
     * Saving notifies the view only on success, through afterSave, and failures are silent.
     * cancleSaveDrama below follows the same pattern with afterCancleSave.
     */
    public void saveDrama(long  userId,long dramaId){

        ApiClient.retrofit().create(ApiService.class).saveDrama(UiUtils.getToken(),userId,dramaId).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        //保存到列表中
                        mvpView.afterSave();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String msg) {

                    }
                });
    }
    public void cancleSaveDrama( long  userId,long dramaId){
        ApiClient.retrofit().create(ApiService.class).cancleSaveDrama(UiUtils.getToken(),userId,dramaId).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        mvpView.afterCancleSave();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String msg) {

                    }
                });
    }
    /**
     * The comment id is the first argument, ahead of token and user id. The whole response bean
     * goes to commentDelete, so reading its result code is left to the view.
     */
    public void commentDeleteVideo( String id) {
        ApiClient.retrofit().create(ApiService.class).commentDeleteVideo(id, UiUtils.getToken(), UiUtils.getUserId()).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        mvpView.commentDelete(baseBean);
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
