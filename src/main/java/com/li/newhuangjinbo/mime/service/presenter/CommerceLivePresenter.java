/*
 * Sends three contract-related requests for a commerce-live screen and reports the results back to
 * the attached activity. Each method builds an ApiService from ApiClient.retrofit(), runs the call
 * on the io scheduler and delivers the reply on the Android main thread. There an ApiCallback
 * forwards a successful reply to a view method and OnError text to mvpView.error. The token always
 * comes from UiUtils. actorAuth also takes the user id from UiUtils, while the other two methods
 * take an id argument.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mime.service.activity.CommerceLiveActivity;
import com.li.newhuangjinbo.mime.service.api.ApiService;
import com.li.newhuangjinbo.mime.service.entity.citypicker.CommerceLiveBean;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.UiUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommerceLivePresenter extends BasePresenter<CommerceLiveActivity> {
    /**
     * Attaches the activity at construction, before any request method can use mvpView.
     */
    public CommerceLivePresenter(CommerceLiveActivity view){
        attachView(view);
    }

    /**
     * 签约
     */
    public void actorAuth(double proportion,double commission,int isSeen){
        // Proportion, commission and isSeen are passed to contractParty unchanged; this method
        // makes no range check on them.
        ApiClient.retrofit().create(ApiService.class)
                .contractParty(UiUtils.getToken(),UiUtils.getUserId(),proportion,commission,isSeen)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean model) {
                      // Any BaseBean that arrives is forwarded as it is; its error code is not
                      // inspected here, unlike in bussinessActorInfo.
                      mvpView.onSuccess(model);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void OnError(String error) {
                        mvpView.error(error);
                    }

                    // onNetError and onFinish are empty, so a network failure produces no view
                    // callback from this presenter.
                    @Override
                    public void onNetError(String error) {

                    }
                });
    }
    /**
     * 获取商业主播信息
     *
     * @param actorId
     */
    public void bussinessActorInfo(long actorId) {

        // The actor id is sent with the UiUtils token; the current user's id is not part of this
        // request.
        ApiClient.retrofit().create(ApiService.class).bussinessActorInfo(UiUtils.getToken(),actorId).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<CommerceLiveBean>() {
                    @Override
                    public void onSuccess(CommerceLiveBean model) {
                        // Only error codes 0 and -1 reach the view; any other code, for example 2,
                        // falls through both branches and the screen gets no callback.
                        if (model.getErrCode() == 0) {
                            mvpView.bussinessActorInfo(model);
                        } else if (model.getErrCode() == -1) {
                            mvpView.error(model.getErrMsg());
                        }

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void OnError(String error) {
                        mvpView.error(error);
                    }

                    @Override
                    public void onNetError(String error) {
                    }
                });

    }

    /**
     * 修改主播信息
     */
    public void actorModify(long id,double proportion,double commission,int isSeen){
        // Same request shape as actorAuth, but keyed by the given id instead of the current user's
        // id; the reply goes to mvpView.actorModify.
        ApiClient.retrofit().create(ApiService.class)
                .actorModify(UiUtils.getToken(),id,proportion,commission,isSeen)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean model) {
                        mvpView.actorModify(model);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void OnError(String error) {
                        mvpView.error(error);
                    }

                    @Override
                    public void onNetError(String error) {

                    }
                });
    }
}
