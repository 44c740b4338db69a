/*
 * Sends an edited receiving address to DataManager.updateRecAddress and reports the outcome to an
 * IupdateRecAddressView. onCreate must run first, since it creates the DataManager and the
 * CompositeSubscription that the request is added to. onStop unsubscribes any request still
 * pending. The request works on the io scheduler and delivers on the Android main thread, where
 * onNext keeps the response for onCompleted to hand to the view.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import android.content.Context;
import android.content.Intent;

import com.li.newhuangjinbo.mime.service.entity.DeleteAddressBean;
import com.li.newhuangjinbo.mime.service.entity.EditReceiveAddressBean;
import com.li.newhuangjinbo.mime.service.manager.DataManager;
import com.li.newhuangjinbo.mime.service.view.BaseView;
import com.li.newhuangjinbo.mime.service.view.Baseadapter;
import com.li.newhuangjinbo.mime.service.view.IupdateRecAddressView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class UpdateReceivePresenter implements Presenter{
    private final Context mContext;
    private DataManager dataManager;
    private CompositeSubscription compositeSubscription;
    IupdateRecAddressView mIupdateRecAddressView;
    EditReceiveAddressBean mEditReceiveAddressBean;
    DeleteAddressBean mDeleteAddressBean;

    public UpdateReceivePresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        dataManager = new DataManager(mContext);
        compositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // When nothing was ever added, the composite is left live. Once it is unsubscribed, any
        // later add is cancelled at once until onCreate runs again.
        if (compositeSubscription != null && compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(BaseView view) {
        // The view must implement IupdateRecAddressView, or this cast throws ClassCastException.
        mIupdateRecAddressView = (IupdateRecAddressView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void attachAdapter(Baseadapter baseadapter) {

    }

    public void updateRecAddress(String token, long userId, int isDefault, String name, String mobile, long provinceId, long cityId,
                                 long districtId, String address, long id) {
        compositeSubscription.add(dataManager.updateRecAddress(token,userId,isDefault,name,mobile,provinceId,cityId,districtId,address,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeleteAddressBean>() {
                    @Override
                    public void onCompleted() {
                        // No errCode check is made here: any non-null response goes to onSuccess,
                        // so the view has to read its errCode itself.
                        if (mDeleteAddressBean != null) {
                            mIupdateRecAddressView.onSuccess(mDeleteAddressBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A throwable without a message falls back to its toString, which for
                        // example is just the exception's class name.
                        mIupdateRecAddressView.onError(e.getMessage() != null ? e.getMessage() : String.valueOf(e));
                    }

                    @Override
                    public void onNext(DeleteAddressBean mDeleteAddressBean) {
                        UpdateReceivePresenter.this.mDeleteAddressBean = mDeleteAddressBean;
                    }
                }));
    }
}
