/*
 * Serves a user profile screen: following or unfollowing, reporting, blocking, loading the profile
 * and loading per-tab counts. Each method builds a Retrofit service, starts one request through
 * addSubscription and maps the reply to a callback on IMineShowView. The follow call goes through
 * the live module's ApiService and the others through the mvp module's, hence the fully qualified
 * names. Most failures reach the view through loadSuccess with a message string instead of a
 * separate error callback. The exception is userViewNums, which uses onError.
 */
package com.li.newhuangjinbo.views.mine.presenter;

import android.util.Log;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.entity.UserViewNumBean;
import com.li.newhuangjinbo.live.mvp.model.AddFollowBean;
import com.li.newhuangjinbo.mvp.adapter.MainPageBean;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.views.mine.presenter.iview.IMineShowView;

public class MineShowPresenter extends BasePresenter<IMineShowView> {

    public MineShowPresenter(IMineShowView view) {
        attachView(view);
    }

    /**
     * Following and unfollowing both use the same addFollow endpoint. done is not sent and only
     * picks which view callback fires afterwards. Mind the argument order: toUserId is passed
     * before userId.
     */
    public void attentionOrCancleAttention(String userId, String toUserId, final boolean done) {
        addSubscription(ApiClient.retrofit().create(com.li.newhuangjinbo.live.api.ApiService.class)
                .addFollow(UiUtils.getToken(), toUserId, userId), new ApiCallback<AddFollowBean>() {
            @Override
            public void onSuccess(AddFollowBean model) {
                // errCode 2 is treated as a refusal, and the server's errMsg is shown. Any other
                // code, for example 0 with done true, leads to afterAttention.
                if (model.errCode == 2) {
                    mvpView.loadSuccess(model.errMsg);
                } else {
                    Log.i("errCode", "onSuccess: 33333");
                    if ( done ) {
                        mvpView.afterAttention();
                    } else {
                        mvpView.afterCancleAttention();
                    }
                }
            }

            @Override
            public void OnError(String errorMsg) {
                mvpView.loadSuccess( errorMsg );
            }

            @Override
            public void onNetError(String errorMsg) {
                mvpView.loadSuccess( errorMsg );
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * No errCode is checked here. Whenever onSuccess runs, the view gets a fixed confirmation
     * message, and network failures pass their own message through.
     */
    public void reportAnchor(String token, String reportContent, long reporterId, long targetId) {
        addSubscription(ApiClient.retrofit().create(com.li.newhuangjinbo.mvp.api.ApiService.class)
                        .reportAnchor(token, reportContent, reporterId, targetId),
                new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean model) {
                        mvpView.loadSuccess("举报成功");
                    }

                    @Override
                    public void onNetError(String errorMsg) {
                        mvpView.loadSuccess( errorMsg );
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    /**
     * Blocks targetId on behalf of userId. errCode 3 shows a fixed message through loadSuccess
     * instead of completing, and any other code calls afterLahei.
     */
    public void defriend(String token, long userId, long targetId) {
        addSubscription(ApiClient.retrofit().create(com.li.newhuangjinbo.mvp.api.ApiService.class)
                        .defriend(token, userId, targetId),
                new ApiCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean model) {
                        if (model.errCode == 3) {
                            mvpView.loadSuccess("已加入黑名单");
                        } else {
                            mvpView.afterLahei();
                        }
                    }

                    @Override
                    public void OnError(String errorMsg) {
                        mvpView.loadSuccess(errorMsg);
                    }

                    @Override
                    public void onNetError(String errorMsg) {
                        mvpView.loadSuccess(errorMsg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * mUserId is a boxed Long and is passed unchanged, together with mUserId2, to getPersonalInfo.
     * The whole MainPageBean then goes to upateUserMsg.
     */
    public void getMainPage(String token, Long mUserId, long mUserId2) {
        addSubscription(ApiClient.retrofit().create(com.li.newhuangjinbo.mvp.api.ApiService.class)
                        .getPersonalInfo(token, mUserId, mUserId2),
                new ApiMyCallBack<MainPageBean>() {
                    @Override
                    public void onSuccess(MainPageBean model) {
                        mvpView.upateUserMsg(model);
                    }

                    @Override
                    public void onNetError(String errorMsg) {
                        mvpView.loadSuccess( errorMsg );
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    /**
     * Fetches the counts for the profile tabs. They are handed to updateTabNum in the order mv,
     * lv, md, read from the reply's data.
     */
    public void userViewNums(String token, long mUserId, int hostId) {
        addSubscription(ApiClient.retrofit().create(com.li.newhuangjinbo.mvp.api.ApiService.class)
                        .userViewNums(token, mUserId, hostId),
                new ApiMyCallBack<UserViewNumBean>() {
                    @Override
                    public void onSuccess(UserViewNumBean model) {
                        mvpView.updateTabNum(model.getData().getMvNum(), model.getData().getLvNum(), model.getData().getMdNum());
                    }

                    @Override
                    public void onNetError(String errorMsg) {
                        mvpView.onError(errorMsg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });


    }
}
