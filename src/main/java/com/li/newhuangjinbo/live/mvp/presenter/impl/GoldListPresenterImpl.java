/*
 * Loads one page of a room's ranking list from the server and fills the three top header slots
 * from its entries. getGoldList runs the request on an IO thread and hands the parsed GoldListBean
 * back on the main thread, either to getGiftList on success or to onError. initHeadData takes the
 * view widgets and a list of entries, and binds avatar, name and total price for places one to
 * three. Both methods reach the activity through the inherited mvpView.
 */
package com.li.newhuangjinbo.live.mvp.presenter.impl;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.live.api.ApiService;
import com.li.newhuangjinbo.live.mvp.model.GoldListBean;
import com.li.newhuangjinbo.live.mvp.presenter.IGoldListPresenter;
import com.li.newhuangjinbo.live.ui.GoldListActivity;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//Model--model层
//View--ui层
// Presenter --操作数据
public class GoldListPresenterImpl extends BasePresenter<GoldListActivity> implements IGoldListPresenter {
    /**
     * Attaches the activity to the base presenter before any request can be sent, since every
     * callback below calls into mvpView.
     */
    public GoldListPresenterImpl(GoldListActivity activity) {
        attachView(activity);
    }

    @Override
    public void getGoldList(String token, long roomId, int page, int pageSize) {

        // subscribeOn(io) keeps the network work off the UI thread, and observeOn(mainThread)
        // delivers the callbacks on the thread where views may be touched.
        ApiClient.retrofit().create(ApiService.class)
                .getGoldList(token,roomId,page,pageSize)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<GoldListBean>() {

                    @Override
                    public void onSuccess(GoldListBean mdoel) {
                        // Only errCode 0 counts as success; any other code, or a null body, goes
                        // to onError.
                        if (mdoel != null && mdoel.getErrCode() == 0) {
                            mvpView.getGiftList(mdoel);
                        } else {
                            // A null body yields an empty string rather than null, so the view
                            // always receives a non-null message from this branch.
                            mvpView.onError(mdoel != null ? mdoel.getErrMsg() : "");
                        }

                    }

                    @Override
                    public void OnError(String errMsg) {
                        mvpView.onError(errMsg);
                    }

                    // Network errors are not forwarded, so the view gets no callback for them.
                    @Override
                    public void onNetError(String errMsg) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    //初始化头布局数据
    @Override
    public void initHeadData(ImageView imgSecondHead, TextView tvSecondName, TextView tvSecondPrice,
                             ImageView imgFirstHead, TextView tvFirstName, TextView tvFirstPrice,
                             ImageView imgThirdHead, TextView tvThirdName, TextView tvThirdPrice,
                             List<GoldListBean.DataBean> goldListBeans) {
        // goldListBeans must be non-null. Each slot is filled only when the list is long enough,
        // so a list of two entries fills first and second place and leaves the third slot's views
        // as they were.
        if (goldListBeans.size() != 0) {
            GoldListBean.DataBean dataBean = goldListBeans.get(0);
            // The avatar is center-cropped and then cut to a circle, with the default head shown
            // while loading. skipMemoryCache(true) makes each bind bypass the memory cache while
            // the disk cache still applies.
            GlideApp.with(mvpView)
                    .load(dataBean.getHeadImage())
                    .centerCrop()
                    .placeholder(R.drawable.default_head)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .transform(new CropCircleTransformation())
                    .into(imgFirstHead);
            tvFirstName.setText(dataBean.getName());
            // The total price is shown in its plain String.valueOf form with no formatting.
            tvFirstPrice.setText(String.valueOf(dataBean.getTotalPrice()));
        }

        if (goldListBeans.size() > 1) {
            // Index 1 is second place and is bound to the second slot's views, even though those
            // views come first in the parameter list.
            GoldListBean.DataBean dataBean = goldListBeans.get(1);
            GlideApp.with(mvpView)
                    .load(dataBean.getHeadImage())
                    .centerCrop()
                    .placeholder(R.drawable.default_head)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .transform(new CropCircleTransformation())
                    .into(imgSecondHead);
            tvSecondName.setText(dataBean.getName());
            tvSecondPrice.setText(String.valueOf(dataBean.getTotalPrice()));
        }

        if (goldListBeans.size() > 2) {
            GoldListBean.DataBean dataBean = goldListBeans.get(2);
            GlideApp.with(mvpView)
                    .load(dataBean.getHeadImage())
                    .centerCrop()
                    .placeholder(R.drawable.default_head)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .transform(new CropCircleTransformation())
                    .into(imgThirdHead);
            tvThirdName.setText(dataBean.getName());
            tvThirdPrice.setText(String.valueOf(dataBean.getTotalPrice()));
        }
    }
}
