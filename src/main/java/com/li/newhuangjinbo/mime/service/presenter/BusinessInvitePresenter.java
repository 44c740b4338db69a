/*
 * Loads the current user's unsigned contract shops as a head part and a body part, and sends agree
 * and agency-application requests, reporting to BusinessInviteActivity. The token and user id come
 * from UiUtils, the work runs on the io scheduler, and callbacks arrive on the main thread. The
 * head and body lists live in fields across calls. Only the body list grows on load-more, while
 * the head list is replaced only on refresh or initial load.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mime.service.activity.BusinessInviteActivity;
import com.li.newhuangjinbo.mime.service.api.ApiService;
import com.li.newhuangjinbo.mime.service.entity.BusinessInviteNoSignedBean;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BusinessInvitePresenter extends BasePresenter<BusinessInviteActivity> {
    /**
     * Body rows shown so far; load-more pages are appended here.
     */
    private List<BusinessInviteNoSignedBean.DataBean.BodyBean> bodyBeanList =new ArrayList<>();
    /**
     * Header rows; load-more leaves them as they are.
     */
    private List<BusinessInviteNoSignedBean.DataBean.HeadBean> headBeanList =new ArrayList<>();

    public BusinessInvitePresenter(BusinessInviteActivity activity){
        attachView(activity);
    }

    /**
     * Handles the flags like BusinessInviteOKPresenter.contractShopList, but the response's
     * errCode is not checked. A response whose data is absent is what makes the view show an
     * error.
     */
    public void contractShopList(int contractStatus, int pageSize, int page, boolean isRefresh, boolean isLoadMore){
        ApiClient.retrofit().create(ApiService.class)
                .contractShopList(UiUtils.getToken(), UiUtils.getUserId(),contractStatus,pageSize,page)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BusinessInviteNoSignedBean>() {
                    @Override
                    public void onSuccess(BusinessInviteNoSignedBean model) {
                        // Without this early return, the getHead and getBody calls below would
                        // throw on a null data object.
                        if (model.getData() == null) {
                            mvpView.error();
                            return;
                        }
                        if(isRefresh){
                            // clear() empties the list objects handed to the view earlier before
                            // the fields point at the response's lists.
                            headBeanList.clear();
                            bodyBeanList.clear();
                            headBeanList=model.getData().getHead();
                            bodyBeanList=model.getData().getBody();
                            mvpView.onRefreshComplete(headBeanList,bodyBeanList);
                        }
                        if (isLoadMore){
                            // Appends the new page's body rows, e.g. 10 existing plus 10 new gives
                            // the view 20. The head list is not touched.
                            bodyBeanList.addAll(model.getData().getBody());
                            mvpView.onLoadMore(bodyBeanList);
                        }
                        if (!isLoadMore && !isRefresh){
                            headBeanList.clear();
                            bodyBeanList.clear();
                            headBeanList=model.getData().getHead();
                            bodyBeanList=model.getData().getBody();
                            mvpView.addData(headBeanList,bodyBeanList);
                        }

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void OnError(String errorMessage) {
                        mvpView.error();
                    }

                    @Override
                    public void onNetError(String mes) {

                    }
                });
    }

    /**
     * The response goes to onContractAgree without an errCode check. Only OnError makes the view
     * show error().
     */
    public void contractAgree(long contractId,long userId,int status) {
        ApiClient.retrofit().create(ApiService.class)
                .contractAgree(UiUtils.getToken(), contractId,userId,status)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean model) {
                        mvpView.onContractAgree(model);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void OnError(String errorMessage) {
                        mvpView.error();
                    }

                    @Override
                    public void onNetError(String mes) {

                    }
                });
    }
    /**
     * Calls invite with the current user id. The proportion and commission become strings by
     * concatenation, e.g. 116.4 becomes "116.4".
     */
    public void ApplyingforAgency(int inviteType,long beId,double proportion,double commission,int months) {
        // Uses the current user's id. String concatenation of a double follows Double.toString, so
        // 5 becomes "5.0" and 10000000 becomes "1.0E7".
        ApiClient.retrofit().create(ApiService.class)
                .invite(UiUtils.getToken(), UiUtils.getUserId(),inviteType,beId,proportion+"",commission+"",months)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean model) {
                        // Like contractAgree, every response is passed on for the view to check.
                        mvpView.ApplyingforAgency(model);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void OnError(String errorMessage) {
                        mvpView.error();
                    }

                    @Override
                    public void onNetError(String mes) {

                    }
                });
    }
}
