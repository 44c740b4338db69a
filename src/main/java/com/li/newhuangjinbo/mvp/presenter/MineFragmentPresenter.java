/*
 * Fetches the profile screen's data and shows or hides six profile entries according to a status
 * code. The fetched data covers authorization status, page info, level, the order list, shipping
 * details for one order, and order counts. Every request method builds its own request, subscribes
 * on the io scheduler and observes on the Android main thread. On error code 0, each request hands
 * its payload to one MineFragment method. Level and order calls use the mine-service ApiService,
 * while auth and page info use the mvp ApiService. setUserShopStore works only on the views passed
 * to it and makes no request.
 */
package com.li.newhuangjinbo.mvp.presenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mime.service.entity.LevelInfo;
import com.li.newhuangjinbo.mime.service.entity.MyOrderBean;
import com.li.newhuangjinbo.mime.service.entity.MyOrderNum;
import com.li.newhuangjinbo.mime.service.entity.MyOrderWlBean;
import com.li.newhuangjinbo.mime.service.manager.DataManager;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.CheckAuthBean;
import com.li.newhuangjinbo.mvp.moudle.MyPageInfoBean;
import com.li.newhuangjinbo.mvp.ui.fragment.MineFragment;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineFragmentPresenter extends BasePresenter<MineFragment> {
    /**
     * Created from mineFragment.getActivity(), which Android returns as null if the fragment is
     * not yet attached to an activity.
     */
    private DataManager mDataManager;
    public MineFragmentPresenter(MineFragment mineFragment) {
        mDataManager = new DataManager(mineFragment.getActivity());
        attachView(mineFragment);
    }
    public void  checkAuth(String token,long userId){

        ApiClient.retrofit().create(ApiService.class).checkAuth(token,userId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<CheckAuthBean>() {
                    @Override
                    public void onSuccess(CheckAuthBean model) {
                        // Code 0 passes the bean to checkAuth. Any other code shows the server's
                        // error message.
                        if (model != null&& model.getErrCode() == 0) {

                            mvpView.checkAuth(model);
                        }else{
                            mvpView.onError(model.getErrMsg());
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    // A failed request shows a fixed message asking the user to try again later,
                    // in place of the raw error text.
                    @Override
                    public void OnError(String e) {
                        mvpView.onError("无法连接服务，请稍后重试");
                    }

                    @Override
                    public void onNetError(String msg) {

                    }
                });

    }
    public void getMyPageInfo(String token,long userId){
        ApiClient.retrofit().create(ApiService.class).getMyPageInfo(token,userId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<MyPageInfoBean>() {
                    @Override
                    public void onSuccess(MyPageInfoBean model) {
                        // Code 0 shows the page info. Code 8 is reported as the text "8" through
                        // onError. Any other code is dropped.
                        if (model != null&& model.getErrCode() == 0) {
                            mvpView.getMyPageInfo(model);
                        } else if (model.getErrCode()==8) {
                            mvpView.onError(String.valueOf(model.getErrCode()));
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    // The retry message appears only when the error text is non-empty. onNetError
                    // below shows a separate fixed network-error message.
                    @Override
                    public void OnError(String e) {
                        if (!TextUtils.isEmpty(e)) {
                            mvpView.onError("无法连接服务，请稍后重试");
                        }
                    }

                    @Override
                    public void onNetError(String msg) {
                        mvpView.onError("网络出错了");
                    }
                });
    }

    public void getLevelIfo(String token){
        // Level info comes from the mine-service ApiService. Only code 0 reaches resLevelInfo, and
        // all failures are silent.
        ApiClient.retrofit().create(com.li.newhuangjinbo.mime.service.api.ApiService.class).getlevelInfo(token)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<LevelInfo>() {
                    @Override
                    public void onSuccess(LevelInfo model) {
                        if(model!=null&&model.getErrCode()==0){
                            mvpView.resLevelInfo(model);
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

    /**
     *
            * @param status
     * @param rbShenQingRenZheng
     * @param rbShengQingShangJia
     * @param mineCommerceLive
     * @param mineSignedLive
     * @param mineBusinessInvite
     * @param mineMineIncome
     */
    public void  setUserShopStore(int status,RelativeLayout rbShenQingRenZheng,
                                  RelativeLayout rbShengQingShangJia,RelativeLayout mineCommerceLive,
                                  RelativeLayout mineSignedLive,RelativeLayout mineBusinessInvite ,
                                  RelativeLayout mineMineIncome){
        // The status tests never overlap, so at most one block runs. Each block sets all six
        // entries, so the result depends only on status. A status outside 0 to 10 leaves every
        // entry as it was.
        if(status==0){
            rbShenQingRenZheng.setVisibility(View.VISIBLE);
            rbShengQingShangJia.setVisibility(View.VISIBLE);
            mineCommerceLive.setVisibility(View.GONE);
            mineSignedLive.setVisibility(View.GONE);
            mineBusinessInvite.setVisibility(View.GONE);
            mineMineIncome.setVisibility(View.GONE);
        }
        // Status 1 sets exactly the same layout as status 0: both apply entries visible and the
        // other four hidden.
        if(status==1){//待付款
            rbShenQingRenZheng.setVisibility(View.VISIBLE);
            rbShengQingShangJia.setVisibility(View.VISIBLE);
            mineCommerceLive.setVisibility(View.GONE);
            mineSignedLive.setVisibility(View.GONE);
            mineBusinessInvite.setVisibility(View.GONE);
            mineMineIncome.setVisibility(View.GONE);
        }
        // Statuses 2, 3, 6, 9 and 10 all produce one layout: rbShengQingShangJia and
        // mineCommerceLive visible, the other four hidden. For example, status 6 hides
        // rbShenQingRenZheng but keeps rbShengQingShangJia.
        if(status==2){//待发货
            rbShenQingRenZheng.setVisibility(View.GONE);
            rbShengQingShangJia.setVisibility(View.VISIBLE);
            mineCommerceLive.setVisibility(View.VISIBLE);
            mineSignedLive.setVisibility(View.GONE);
            mineBusinessInvite.setVisibility(View.GONE);
            mineMineIncome.setVisibility(View.GONE);
        }
        if(status==3){//已付款待发货
            rbShenQingRenZheng.setVisibility(View.GONE);
            rbShengQingShangJia.setVisibility(View.VISIBLE);
            mineCommerceLive.setVisibility(View.VISIBLE);
            mineSignedLive.setVisibility(View.GONE);
            mineBusinessInvite.setVisibility(View.GONE);
            mineMineIncome.setVisibility(View.GONE);
        }
        // This is the only group that makes mineBusinessInvite and mineMineIncome visible, and it
        // hides rbShenQingRenZheng and rbShengQingShangJia.
        if(status==4||status==5){

            rbShenQingRenZheng.setVisibility(View.GONE);
            rbShengQingShangJia.setVisibility(View.GONE);
            mineCommerceLive.setVisibility(View.VISIBLE);
            mineSignedLive.setVisibility(View.GONE);
            mineBusinessInvite.setVisibility(View.VISIBLE);
            mineMineIncome.setVisibility(View.VISIBLE);
        }

        if(status==6){//待确权

            rbShenQingRenZheng.setVisibility(View.GONE);
            rbShengQingShangJia.setVisibility(View.VISIBLE);
            mineCommerceLive.setVisibility(View.VISIBLE);
            mineSignedLive.setVisibility(View.GONE);
            mineBusinessInvite.setVisibility(View.GONE);
            mineMineIncome.setVisibility(View.GONE);

        }
        // This is the only group that shows mineSignedLive.
        if(status==7||status==8){//待评价
            rbShenQingRenZheng.setVisibility(View.GONE);
            rbShengQingShangJia.setVisibility(View.VISIBLE);
            mineCommerceLive.setVisibility(View.GONE);
            mineSignedLive.setVisibility(View.VISIBLE);
            mineBusinessInvite.setVisibility(View.GONE);
            mineMineIncome.setVisibility(View.GONE);
        }
        if(status==9||status==10){//已取消待发货
            rbShenQingRenZheng.setVisibility(View.GONE);
            rbShengQingShangJia.setVisibility(View.VISIBLE);
            mineCommerceLive.setVisibility(View.VISIBLE);
            mineSignedLive.setVisibility(View.GONE);
            mineBusinessInvite.setVisibility(View.GONE);
            mineMineIncome.setVisibility(View.GONE);
        }
    }

    public void getOrdersList(String userId,String token){
        // The method takes userId before token, but the service receives token first, followed by
        // userId and a fixed 1. Only code 0 forwards getData() to setOrderList.
        ApiClient.retrofit().create(com.li.newhuangjinbo.mime.service.api.ApiService.class).getOrdersList(token,userId,1)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<MyOrderBean>() {
                    @Override
                    public void onSuccess(MyOrderBean model) {
                        if(model!=null&&model.getErrCode()==0){
                            mvpView.setOrderList(model.getData());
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
    public void  getOrderInfo(String token, final String orderId){
        // orderId is final so the callback can hand it back with the shipping data. The view
        // therefore receives the id the request was made for.
        ApiClient.retrofit().create(com.li.newhuangjinbo.mime.service.api.ApiService.class).getOrderShip(token,orderId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<MyOrderWlBean>() {
                    @Override
                    public void onSuccess(MyOrderWlBean model) {
                        if(model!=null&&model.getErrCode()==0){
                            mvpView.setOrderInfo(model.getData(),orderId);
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

    public void getOrderNum( String token, long userId ){
        // Order counts reach setOrderNum only on code 0. Every failure path is empty.
        ApiClient.retrofit().create(com.li.newhuangjinbo.mime.service.api.ApiService.class).getOrdersNum(token,userId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<MyOrderNum >() {
                    @Override
                    public void onSuccess(MyOrderNum  model) {
                        if(model!=null&&model.getErrCode()==0){
                         mvpView.setOrderNum(model.getData());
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
}
