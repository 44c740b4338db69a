/*
 * Loads the managers of a room, removes one, and drives the confirm dialog for a removal in
 * ManagerListActivity. The dialog's confirm button hands the chosen id to the activity's
 * doRemoveManager. removeManager sends the request, and its successful result goes to the
 * activity's removeManager. Each request runs on an IO thread and reports back on the main thread
 * through mvpView.
 */
package com.li.newhuangjinbo.live.mvp.presenter.impl;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.live.api.ApiService;
import com.li.newhuangjinbo.live.mvp.model.GetManagerListBean;
import com.li.newhuangjinbo.live.mvp.model.RemoveManBean;
import com.li.newhuangjinbo.live.mvp.presenter.IManagerListPresenter;
import com.li.newhuangjinbo.live.ui.ManagerListActivity;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.OnClickEvent;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//Model--model层
//View--ui层
// Presenter --操作数据
public class ManagerListPresenterImpl extends BasePresenter<ManagerListActivity> implements IManagerListPresenter {
    public ManagerListPresenterImpl(ManagerListActivity activity) {
        attachView(activity);
    }

    @Override
    public void getManagerList(String token, long roomId) {
        // Each call builds a fresh ApiService from ApiClient.retrofit(); responses are delivered
        // on the main thread.
        ApiClient.retrofit()
                .create(ApiService.class)
                .getManagerList(token,roomId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<GetManagerListBean>() {
                    @Override
                    public void onSuccess(GetManagerListBean bean) {
                        if (bean != null && bean.getErrCode() == 0){
                            mvpView.getManagerList(bean);
                        }else if (bean != null) {
                            mvpView.onError(bean.getErrMsg());
                        }
                    }

                    @Override
                    public void OnError(String errMsg) {
                        mvpView.onError(errMsg);
                    }

                    @Override
                    public void onNetError(String errMsg) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void removeManager(String token, long removeMan, long roomId) {
        ApiClient.retrofit()
                .create(ApiService.class)
                .removeManager(token,removeMan,roomId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<RemoveManBean>() {
                    @Override
                    public void onSuccess(RemoveManBean bean) {
                        // Only a successful result reaches the view. A non-zero errCode, a null
                        // body or a request failure produces no callback.
                        if (bean != null && bean.getErrCode() == 0){
                            mvpView.removeManager(bean);
                        }
                    }

                    @Override
                    public void OnError(String errMsg) {

                    }

                    @Override
                    public void onNetError(String errMsg) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void showDelDialog(long removeMan, Dialog dialog, View view) {
        // view must be the dialog's content holding btn_cancel and btn_confirm. If either is
        // missing, findViewById returns null and setting its listener throws.
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        Button btnConfirm = view.findViewById(R.id.btn_confirm);

        dialog.show();

        // Both buttons use an OnClickEvent built with 500, whose singleClick carries the action.
        btnCancel.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View v) {
                dialog.dismiss();
            }
        });

        btnConfirm.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View v) {
                // Confirm does not dismiss the dialog here; it only passes removeMan to the
                // activity.
                mvpView.doRemoveManager(removeMan);
            }
        });
    }
}
