/*
 * Runs a user profile screen: it loads the profile, blocks the user, reports them, and follows or
 * unfollows them, each with one request through addSubscription. The constructor attaches the
 * activity as the view and also keeps it as a concrete ActPersonalProfile. The block, report and
 * follow results use that activity as the toast Context and close its custom dialog. Results reach
 * the view through IPersonalProfile callbacks: addData, afterLahei, afterAttention and
 * afterCancleAttention. A network error leaves the screen unchanged.
 */
package com.li.newhuangjinbo.mvp.presenter;

import android.util.Log;
import android.widget.Toast;

import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.live.mvp.model.AddFollowBean;
import com.li.newhuangjinbo.mvp.Iview.IPersonalProfile;
import com.li.newhuangjinbo.mvp.adapter.MainPageBean;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import com.li.newhuangjinbo.mvp.ui.activity.ActPersonalProfile;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.toast.ToastFactory;
import com.li.newhuangjinbo.util.UiUtils;

public class PersonalProfilePresenter extends BasePresenter<IPersonalProfile> {
    /**
     * The same object as mvpView, kept with its concrete type so that dismissCustomDialog and its
     * Context can be reached.
     */
    ActPersonalProfile actPersonalProfile;

    public PersonalProfilePresenter(ActPersonalProfile actPersonalProfile){
        attachView(actPersonalProfile);
        this.actPersonalProfile=actPersonalProfile;
    }

    /**
     * The caller passes the token here; it is not read from UiUtils. The bean goes to addData
     * exactly as received.
     */
    public void getMainPage(String token, Long user_id, long anchor_user_id) {
        ApiService apiService= ApiClient.retrofit().create(ApiService.class);
        addSubscription(apiService.getPersonalInfo(token,user_id,anchor_user_id),
                new ApiMyCallBack<MainPageBean>() {
                    @Override
                    public void onSuccess(MainPageBean bean) {
                        mvpView.addData(bean);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String msg) {

                    }
                });
    }

    public void defriend(String token, long user_id, long anchor_id) {
        ApiService apiService= ApiClient.retrofit().create(ApiService.class);
        addSubscription(apiService.defriend(token,user_id,anchor_id),
                new ApiCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean model) {
                        // errCode 3 shows one toast and closes the dialog without notifying the
                        // view. Any other code closes the dialog, shows a different toast and
                        // calls afterLahei, so the view can update after the block.
                        if (model.errCode==3){
                            Toast.makeText(actPersonalProfile,"已加入黑名单",Toast.LENGTH_SHORT).show();
                            actPersonalProfile.dismissCustomDialog();
                        }else {
                            actPersonalProfile.dismissCustomDialog();
                            Toast.makeText(actPersonalProfile,"拉黑成功",Toast.LENGTH_SHORT).show();
                            mvpView.afterLahei();
                        }

                    }

                    @Override
                    public void OnError(String errorMsg) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String msg) {

                    }
                });
    }

    public void reportAnchor(String token, String content, long anchor_id, long user_id) {
        ApiService apiService= ApiClient.retrofit().create(ApiService.class);
        // The arguments go in the order token, content, anchor_id, user_id.
        addSubscription(apiService.reportAnchor(token,content,anchor_id,user_id),
                new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Any successful response closes the dialog and shows a toast, whatever
                        // its errCode.
                        actPersonalProfile.dismissCustomDialog();
                        Toast.makeText(actPersonalProfile,"举报成功",Toast.LENGTH_SHORT).show();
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
     * This uses the live package's ApiService, not mvp.api's. The user token from UiUtils goes
     * first and the user_id parameter goes last. The server decides whether this follows or
     * unfollows; follow only picks which view callback runs.
     */
    public void attentionOrCancleAttention(String user_id, String anchor_id, final boolean follow) {
        com.li.newhuangjinbo.live.api.ApiService apiService= ApiClient.retrofit().create(com.li.newhuangjinbo.live.api.ApiService.class);
        addSubscription(apiService.addFollow(UiUtils.getToken(),anchor_id,user_id),
                new ApiCallback<AddFollowBean>() {
                    @Override
                    public void onSuccess(AddFollowBean model) {
                        // errCode 2 shows the server's errMsg in a centered toast, closes the
                        // dialog and runs neither follow callback. Any other code leaves the
                        // dialog open and calls afterAttention or afterCancleAttention, as follow
                        // selects.
                        if (model.errCode==2){
                            // Any exception thrown while showing the toast is only printed, so the
                            // dialog below still closes.
                            try {
                                ToastFactory.getInstance(GoldLivingApp.getContext(), "center").makeTextShow(model.errMsg, 0, "center");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            actPersonalProfile.dismissCustomDialog();
                        }else {
                            Log.i("errCode","onSuccess: "+"33333");
                            if (follow) {
                                mvpView.afterAttention();
                            }else {
                                mvpView.afterCancleAttention();
                            }
                        }

                    }

                    @Override
                    public void OnError(String errorMsg) {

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
