/*
 * Drives the detail screen of one short video. getDataFromNet loads the video, readWatchTime
 * reports a view, and getCommentList pages comments into a list field that refresh and first load
 * replace and load-more extends. The remaining methods post a comment or reply, like or unlike,
 * save or unsave, open a red packet and follow the author, and each reports success through its
 * own view callback. Most network failures only dismiss the loading dialog, while a failed detail
 * load shows the error view.
 */
package com.li.newhuangjinbo.mvp.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.live.mvp.model.AddFollowBean;
import com.li.newhuangjinbo.mvp.Iview.INewVisionDetail;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import com.li.newhuangjinbo.mvp.moudle.LoveVisionBean;
import com.li.newhuangjinbo.mvp.moudle.RedPackageBean;
import com.li.newhuangjinbo.mvp.moudle.VisionCommentMoudle;
import com.li.newhuangjinbo.mvp.moudle.VisionDetailBean;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 单个小视频：详情、观看记录、评论与回复、点赞、收藏、红包、关注作者
 */
public class NewVisionDetailPresenter extends BasePresenter<INewVisionDetail> {
    /**
     * Comments loaded since the last refresh or first load; load-more appends to it, and this same
     * object is what afterRefresh and afterLoadMore receive.
     */
    private List<VisionCommentMoudle.DataBean.CommentBean> list = new ArrayList<>();

    public NewVisionDetailPresenter(INewVisionDetail view) {
        super();
        attachView(view);
    }

    /**
     * The caller supplies token and user id here, whereas readWatchTime reads them from UiUtils.
     */
    public void getDataFromNet(String token, long userId, int viewId) {
        addSubscription(ApiClient.retrofit().create(ApiService.class).getVisionDetail(token, userId, viewId),
                new ApiMyCallBack<VisionDetailBean>() {
                    @Override
                    public void onSuccess(VisionDetailBean model) {
                        // The whole bean goes to addData without a check of its error code.
                        mvpView.addData(model);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String msg) {
                        // Only this method shows the error view on a network failure; the other
                        // actions just dismiss the loading dialog.
                        mvpView.showErrorView();
                    }
                });
    }

    public void readWatchTime(int viewId) {
        // A single millisecond timestamp is taken once and sent as both time arguments, so the two
        // values are always equal.
        String now = String.valueOf(System.currentTimeMillis());
        // Every callback is empty, so the response and any failure are ignored and the view hears
        // nothing from this call.
        addSubscription(ApiClient.retrofit().create(ApiService.class).visionWatchTime(UiUtils.getToken(), UiUtils.getUserId(), viewId, now, now, "1"),
                new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean model) {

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
     * Example with pageSize 20: a first load stores 20 comments, a load-more of page 2 returning 5
     * makes 25, and afterLoadMore is handed all 25.
     */
    public void getCommentList(int pageNum, int pageSize, long userId, int viewId, String token, final boolean isRefresh, final boolean isLoadMore) {
        addSubscription(ApiClient.retrofit().create(ApiService.class).getCommentList(token, userId, viewId, pageNum, pageSize),
                new ApiMyCallBack<VisionCommentMoudle>() {
                    @Override
                    public void onSuccess(VisionCommentMoudle model) {
                        // A null comment list is replaced by an empty one, so a load-more adds
                        // nothing and a refresh shows no comments.
                        List<VisionCommentMoudle.DataBean.CommentBean> data = model.getData().getComment() == null
                                ? new ArrayList<VisionCommentMoudle.DataBean.CommentBean>() : model.getData().getComment();
                        // Refresh is checked before load-more, so a call with both flags set acts
                        // as a refresh.
                        if (isRefresh) {
                            list = data;
                            mvpView.afterRefresh(list);
                        } else if (isLoadMore) {
                            list.addAll(data);
                            mvpView.afterLoadMore(list);
                        } else {
                            list = data;
                            // The first-load branch stores the list but gives the view the whole
                            // response bean rather than the stored list.
                            mvpView.getCommentList(model);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String msg) {
                        // A failure only dismisses the loading dialog; the stored list and the
                        // rows on screen stay as they were.
                        mvpView.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Posts a top-level comment on the video; on success the response is discarded and the view
     * only gets afterPushComment, so reloading the comments is up to the view.
     */
    public void pushVisionComment(String token, long userId, int viewId, String content) {
        addSubscription(ApiClient.retrofit().create(ApiService.class).pushVisionComment(token, userId, viewId, content),
                new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean model) {
                        mvpView.afterPushComment();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String msg) {
                        mvpView.dismissLoadingDialog();
                    }
                });
    }

    /**
     * A reply targets a comment id rather than the video id; on success the response is discarded
     * and afterWriteBack is called.
     */
    public void pushApplyVisionComment(String token, long userId, long commentId, String content) {
        addSubscription(ApiClient.retrofit().create(ApiService.class).pushApplyComment(token, userId, commentId, content),
                new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean model) {
                        mvpView.afterWriteBack();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String msg) {
                        mvpView.dismissLoadingDialog();
                    }
                });
    }

    public void loveVision(long userId, int viewId) {
        // Reads the token from UiUtils instead of taking it as a parameter, unlike the unlike and
        // save calls below.
        addSubscription(ApiClient.retrofit().create(ApiService.class).loveVision(UiUtils.getToken(), userId, viewId),
                new ApiMyCallBack<LoveVisionBean>() {
                    @Override
                    public void onSuccess(LoveVisionBean model) {
                        mvpView.afterLoveVision();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String msg) {
                        mvpView.dismissLoadingDialog();
                    }
                });
    }

    public void cancleLoveVision(String token, long userId, int viewId) {
        addSubscription(ApiClient.retrofit().create(ApiService.class).cancelLoveVision(token, userId, viewId),
                new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean model) {
                        // No response data reaches the view; it is only told that the unlike went
                        // through.
                        mvpView.cancleLoveVision();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String msg) {
                        mvpView.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Saving and unsaving mirror each other: each sends token, user id and video id and signals
     * the view without data.
     */
    public void saveVision(String token, long userId, int viewId) {
        addSubscription(ApiClient.retrofit().create(ApiService.class).saveVision(token, userId, viewId),
                new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean model) {
                        mvpView.afterSave();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String msg) {
                        mvpView.dismissLoadingDialog();
                    }
                });
    }

    public void cancleSaveVision(String token, long userId, int viewId) {
        addSubscription(ApiClient.retrofit().create(ApiService.class).cancleSaveVision(token, userId, viewId),
                new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean model) {
                        mvpView.afterCancleSave();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String msg) {
                        mvpView.dismissLoadingDialog();
                    }
                });
    }

    public void getRedPackage(String token, long userId, int viewId, int redPackageId) {
        // The red-packet id is sent along with the video id, and the full bean goes to
        // getRedPackage so the view can read what was returned.
        addSubscription(ApiClient.retrofit().create(ApiService.class).getHongBao(token, userId, viewId, redPackageId),
                new ApiMyCallBack<RedPackageBean>() {
                    @Override
                    public void onSuccess(RedPackageBean model) {
                        mvpView.getRedPackage(model);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String msg) {
                        mvpView.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Follows the author through the live API; userId and actorId are passed as strings.
     */
    public void attentionOrCancleAttention(String userId, String actorId) {
        // actorId is passed before userId to addFollow, the reverse of this method's parameters,
        // and the token comes from UiUtils.
        addSubscription(ApiClient.retrofit().create(com.li.newhuangjinbo.live.api.ApiService.class).addFollow(UiUtils.getToken(), actorId, userId),
                new ApiCallback<AddFollowBean>() {
                    @Override
                    public void onSuccess(AddFollowBean model) {
                        // afterAttention is called without looking at the bean, so the view is not
                        // told which way the follow state changed.
                        mvpView.afterAttention();
                    }

                    @Override
                    public void onNetError(String msg) {
                        mvpView.dismissLoadingDialog();
                    }

                    @Override
                    public void onFinish() {

                    }

                    // ApiCallback adds OnError; here it is handled like a network failure, by
                    // dismissing the loading dialog.
                    @Override
                    public void OnError(String msg) {
                        mvpView.dismissLoadingDialog();
                    }
                });
    }
}
