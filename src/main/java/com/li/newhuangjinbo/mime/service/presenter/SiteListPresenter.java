/*
 * Backs a list of receiving addresses: it fetches them, deletes one, and marks one as default,
 * then forwards each result to an ISiteListView. Each request works on the io scheduler and
 * reports on the Android main thread. onNext parks the single response in a field, and onCompleted
 * reads that field to pick the view callback. onCreate must run before any request, because it
 * builds the DataManager and the CompositeSubscription that every request is added to. attachView
 * must run before responses arrive, and onStop unsubscribes whatever is still pending.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import android.content.Context;
import android.content.Intent;

import com.li.newhuangjinbo.mime.service.entity.DefaultAddressBean;
import com.li.newhuangjinbo.mime.service.entity.DeleteAddressBean;
import com.li.newhuangjinbo.mime.service.entity.MyReceiveAddressBean;
import com.li.newhuangjinbo.mime.service.manager.DataManager;
import com.li.newhuangjinbo.mime.service.view.BaseView;
import com.li.newhuangjinbo.mime.service.view.Baseadapter;
import com.li.newhuangjinbo.mime.service.view.EditReceiveAdapter;
import com.li.newhuangjinbo.mime.service.view.ISiteListView;
import com.li.newhuangjinbo.util.LogUtil;
import com.li.newhuangjinbo.util.Tools;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SiteListPresenter implements Presenter {
    private final Context mContext;
    private DataManager dataManager;
    private CompositeSubscription compositeSubscription;
    ISiteListView mISiteListView;
    /**
     * The three response fields here and below are written by onNext and read by onCompleted of
     * the same request. Two overlapping requests of one kind share a field, so the later onNext
     * wins.
     */
    MyReceiveAddressBean mMyReceiveAddressBean;
    DefaultAddressBean mDefaultAddressBean;
    EditReceiveAdapter mEditReceiveAdapter;
    private DeleteAddressBean mDeleteAddressBean;

    public SiteListPresenter(Context mContext) {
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
        // The hasSubscriptions guard matters because an unsubscribed CompositeSubscription
        // immediately unsubscribes anything added to it later. Stopping with nothing ever added
        // keeps it usable. Stopping after getRecAddress makes every later request cancel itself at
        // add time until onCreate builds a new one.
        if (compositeSubscription != null && compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(BaseView view) {
        // A view that does not implement ISiteListView throws ClassCastException here.
        mISiteListView = (ISiteListView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void attachAdapter(Baseadapter baseadapter) {

    }

    public void getRecAddress(String token, long userId) {
        compositeSubscription.add(dataManager.getRecAddress(token, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyReceiveAddressBean>() {
                    @Override
                    public void onCompleted() {
                        // errCode 0 sends the stored bean to onSuccess; any other errCode shows
                        // the empty view instead.
                        if (mMyReceiveAddressBean.getErrCode() ==0 ){
                            if (mMyReceiveAddressBean != null) {
                                mISiteListView.onSuccess(mMyReceiveAddressBean);
                                LogUtil.e(" mISiteListView.onSuccess");
                            } else if (mMyReceiveAddressBean.getData() == null || mMyReceiveAddressBean.getData().size() == 0) {

                                mISiteListView.showEmptyView();
                            }
                        }else {
                            mISiteListView.showEmptyView();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the stream without onCompleted, so this handler both
                        // reports a fixed message and shows the empty view.
                        mISiteListView.onError("请求失败");
                        mISiteListView.showEmptyView();
                    }

                    @Override
                    public void onNext(MyReceiveAddressBean mMyReceiveAddressBean) {
                        SiteListPresenter.this.mMyReceiveAddressBean = mMyReceiveAddressBean;
                    }
                }));
    }

    public void deleteReceiveAddress(String token, long addressId) {
        compositeSubscription.add(dataManager.deleteAddress(token, addressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeleteAddressBean>() {
                    @Override
                    public void onCompleted() {
                        // Deletion counts as done only when errCode is 0 and isData() is true.
                        // errCode 0 with isData() false calls no view method, and a nonzero
                        // errCode shows the empty view.
                        if (mDeleteAddressBean.getErrCode()==0){
                            if (mDeleteAddressBean != null && mDeleteAddressBean.isData()) {
                                mISiteListView.onDeleteSuccess(mDeleteAddressBean);
                            }
                        }else {
                            mISiteListView.showEmptyView();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only toast the throwable's message, or a fixed text when it has
                        // none, and log it; the view is not told.
                        Tools.showToast(e.getMessage() != null ? e.getMessage() : "请求失败");
                        LogUtil.e("TAGD", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(DeleteAddressBean mDeleteAddressBean) {
                        SiteListPresenter.this.mDeleteAddressBean = mDeleteAddressBean;
                    }
                }));
    }

    public void setDefaultAddress(String token, long userId, long addressId) {
        compositeSubscription.add(dataManager.setDefaultAddress(token, userId, addressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DefaultAddressBean>() {
                    @Override
                    public void onCompleted() {
                        // Only errCode 0 with isData() true reaches onDefalutSuccess; every other
                        // response ends without a view call.
                        if (mDefaultAddressBean.getErrCode()==0){
                            if (mDefaultAddressBean != null && mDefaultAddressBean.isData()) {
                                mISiteListView.onDefalutSuccess(mDefaultAddressBean);
                            }
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reports the same way as a failed deletion: a toast plus a log line, with
                        // no view call.
                        Tools.showToast(e.getMessage() != null ? e.getMessage() : "请求失败");
                        LogUtil.e("TAGD", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(DefaultAddressBean mDefaultAddressBean) {
                        SiteListPresenter.this.mDefaultAddressBean = mDefaultAddressBean;
                    }
                }));
    }

}
